/*
 * Implements a protobuf-lite message carrying five UTF-8 string fields, numbered 1 to 5, each of
 * which reads as empty rather than null when unset. Builder setters call copyOnWrite and then the
 * matching private setter on the builder's own instance, so the shared DEFAULT_INSTANCE is never
 * changed. writeTo and getSerializedSize emit only non-empty fields, in field-number order, and
 * the size is cached in memoizedSerializedSize after the first computation. Every parseFrom
 * overload hands DEFAULT_INSTANCE to the library, which reaches dynamicMethod, where
 * MERGE_FROM_STREAM fills the fields by wire tag. The static initializer builds DEFAULT_INSTANCE,
 * which the builders, parsers and clear methods all depend on.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class LoginRegisterRequest extends
        GeneratedMessageLite<LoginRegisterRequest,
                LoginRegisterRequest.Builder> implements
        LoginRegisterRequestOrBuilder {
  /**
   * Every field starts as "" so none is ever null; writeTo, getSerializedSize and VISIT call
   * isEmpty() on the fields without a null check and rely on this.
   */
  private LoginRegisterRequest() {
    registerMode_ = "";
    mobile_ = "";
    captcha_ = "";
    phoneModel_ = "";
    phoneSystem_ = "";
  }
  /**
   * The wire tag is this number shifted left by three, ORed with wire type 2 for length-delimited
   * data: (1 << 3) | 2 = 10, which is the case the stream parser matches.
   */
  public static final int REGISTERMODE_FIELD_NUMBER = 1;
  private java.lang.String registerMode_;
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getRegisterMode() {
    // Returns the stored String as is, whereas the Bytes variant below encodes it again on every
    // call.
    return registerMode_;
  }
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getRegisterModeBytes() {
    // Encodes the string as UTF-8 on each call; for example, "abc" yields a three-byte ByteString.
    return com.google.protobuf.ByteString.copyFromUtf8(registerMode_);
  }
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  private void setRegisterMode(
      java.lang.String value) {
    // Rejecting null keeps the non-null invariant the serializer depends on; to return the field
    // to empty, use clearRegisterMode instead.
    if (value == null) {
      throw new NullPointerException();
    }

    registerMode_ = value;
  }
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  private void clearRegisterMode() {

    // The default instance was built by the constructor, so this assigns "", after which writeTo
    // skips the field.
    registerMode_ = getDefaultInstance().getRegisterMode();
  }
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  private void setRegisterModeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment, so a call that throws here leaves the previous
    // value in place.
    checkByteStringIsUtf8(value);

    registerMode_ = value.toStringUtf8();
  }

  /**
   * Tag (2 << 3) | 2 = 18, matched by the parser's case 18; the null and UTF-8 rules are the same
   * as for field 1.
   */
  public static final int MOBILE_FIELD_NUMBER = 2;
  private java.lang.String mobile_;
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getMobile() {
    return mobile_;
  }
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMobileBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mobile_);
  }
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  private void setMobile(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    mobile_ = value;
  }
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  private void clearMobile() {

    // Restores "" from the default instance, which drops the field from the serialized output.
    mobile_ = getDefaultInstance().getMobile();
  }
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  private void setMobileBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    mobile_ = value.toStringUtf8();
  }

  /**
   * Tag (3 << 3) | 2 = 26, matched by the parser's case 26.
   */
  public static final int CAPTCHA_FIELD_NUMBER = 3;
  private java.lang.String captcha_;
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  @java.lang.Override
  public java.lang.String getCaptcha() {
    return captcha_;
  }
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getCaptchaBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(captcha_);
  }
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  private void setCaptcha(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    captcha_ = value;
  }
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  private void clearCaptcha() {

    captcha_ = getDefaultInstance().getCaptcha();
  }
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  private void setCaptchaBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    captcha_ = value.toStringUtf8();
  }

  /**
   * Tag (4 << 3) | 2 = 34, matched by the parser's case 34.
   */
  public static final int PHONEMODEL_FIELD_NUMBER = 4;
  private java.lang.String phoneModel_;
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getPhoneModel() {
    return phoneModel_;
  }
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPhoneModelBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneModel_);
  }
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  private void setPhoneModel(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    phoneModel_ = value;
  }
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  private void clearPhoneModel() {

    phoneModel_ = getDefaultInstance().getPhoneModel();
  }
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  private void setPhoneModelBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    phoneModel_ = value.toStringUtf8();
  }

  /**
   * Tag (5 << 3) | 2 = 42, matched by the parser's case 42.
   */
  public static final int PHONESYSTEM_FIELD_NUMBER = 5;
  private java.lang.String phoneSystem_;
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  @java.lang.Override
  public java.lang.String getPhoneSystem() {
    return phoneSystem_;
  }
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getPhoneSystemBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(phoneSystem_);
  }
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  private void setPhoneSystem(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    phoneSystem_ = value;
  }
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  private void clearPhoneSystem() {

    phoneSystem_ = getDefaultInstance().getPhoneSystem();
  }
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  private void setPhoneSystemBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);

    phoneSystem_ = value.toStringUtf8();
  }

  /**
   * Writes the fields in ascending field number and omits empty strings, so a message whose fields
   * are all empty serializes to zero bytes; these conditions must stay identical to the ones in
   * getSerializedSize.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (!registerMode_.isEmpty()) {
      output.writeString(1, getRegisterMode());
    }
    if (!mobile_.isEmpty()) {
      output.writeString(2, getMobile());
    }
    if (!captcha_.isEmpty()) {
      output.writeString(3, getCaptcha());
    }
    if (!phoneModel_.isEmpty()) {
      output.writeString(4, getPhoneModel());
    }
    if (!phoneSystem_.isEmpty()) {
      output.writeString(5, getPhoneSystem());
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means no size has been computed yet; any other value is returned as is, so the
    // checks below run once per instance.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!registerMode_.isEmpty()) {
      // Counts the tag byte, the length varint and the UTF-8 bytes; "abc" as field 1 costs 1 + 1 +
      // 3 = 5 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getRegisterMode());
    }
    if (!mobile_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getMobile());
    }
    if (!captcha_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getCaptcha());
    }
    if (!phoneModel_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getPhoneModel());
    }
    if (!phoneSystem_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getPhoneSystem());
    }
    // Stores the total so the next call returns at the early check without walking the fields
    // again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload delegates to the GeneratedMessageLite helper with DEFAULT_INSTANCE as the
   * prototype, and malformed bytes surface as InvalidProtocolBufferException.
   */
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Delimited parsing expects a varint length before the message bytes, which allows several
   * messages to be read in sequence from one stream.
   */
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.LoginRegisterRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so every field of the new builder is ""; the cast narrows
    // the generic builder type returned by toBuilder.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.bravofen.dunmi.proto.LoginRegisterRequest prototype) {
    // mergeFrom goes through the VISIT case below, which treats a non-empty string as present, so
    // the prototype's empty fields leave the builder's "" in place.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Wraps a private message in the library field instance; getters read that instance directly,
   * while setters first call copyOnWrite so a message already built from this builder is not
   * changed later.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.bravofen.dunmi.proto.LoginRegisterRequest, Builder> implements
      com.bravofen.dunmi.proto.LoginRegisterRequestOrBuilder {
    // Construct using com.bravofen.dunmi.proto.LoginRegisterRequest.newBuilder()
    private Builder() {
      // The default instance is only the starting point; the first mutating call copies it before
      // any field is written.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 注册方式
     * </pre>
     *
     * <code>string registerMode = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getRegisterMode() {
      // Reads the builder's current instance without copying it, so the result reflects every set
      // or clear made so far.
      return instance.getRegisterMode();
    }
    /**
     * <pre>
     * 注册方式
     * </pre>
     *
     * <code>string registerMode = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRegisterModeBytes() {
      return instance.getRegisterModeBytes();
    }
    /**
     * <pre>
     * 注册方式
     * </pre>
     *
     * <code>string registerMode = 1;</code>
     */
    public Builder setRegisterMode(
        java.lang.String value) {
      // copyOnWrite must run before the setter, otherwise the write could land on an instance
      // shared with a built message or with DEFAULT_INSTANCE; a null value still throws, from the
      // instance setter.
      copyOnWrite();
      instance.setRegisterMode(value);
      return this;
    }
    /**
     * <pre>
     * 注册方式
     * </pre>
     *
     * <code>string registerMode = 1;</code>
     */
    public Builder clearRegisterMode() {
      // Clearing also copies first, because it writes "" into the instance just as a set would.
      copyOnWrite();
      instance.clearRegisterMode();
      return this;
    }
    /**
     * <pre>
     * 注册方式
     * </pre>
     *
     * <code>string registerMode = 1;</code>
     */
    public Builder setRegisterModeBytes(
        com.google.protobuf.ByteString value) {
      // Invalid UTF-8 throws from the instance setter after the copy has already been made,
      // leaving the copied value unchanged.
      copyOnWrite();
      instance.setRegisterModeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>string mobile = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getMobile() {
      return instance.getMobile();
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>string mobile = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMobileBytes() {
      return instance.getMobileBytes();
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>string mobile = 2;</code>
     */
    public Builder setMobile(
        java.lang.String value) {
      // Same copy-then-write order as setRegisterMode; this one targets field 2.
      copyOnWrite();
      instance.setMobile(value);
      return this;
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>string mobile = 2;</code>
     */
    public Builder clearMobile() {
      copyOnWrite();
      instance.clearMobile();
      return this;
    }
    /**
     * <pre>
     * 手机号
     * </pre>
     *
     * <code>string mobile = 2;</code>
     */
    public Builder setMobileBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMobileBytes(value);
      return this;
    }

    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string captcha = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getCaptcha() {
      return instance.getCaptcha();
    }
    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string captcha = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCaptchaBytes() {
      return instance.getCaptchaBytes();
    }
    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string captcha = 3;</code>
     */
    public Builder setCaptcha(
        java.lang.String value) {
      // Same copy-then-write order; this one targets field 3.
      copyOnWrite();
      instance.setCaptcha(value);
      return this;
    }
    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string captcha = 3;</code>
     */
    public Builder clearCaptcha() {
      copyOnWrite();
      instance.clearCaptcha();
      return this;
    }
    /**
     * <pre>
     * 验证码
     * </pre>
     *
     * <code>string captcha = 3;</code>
     */
    public Builder setCaptchaBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setCaptchaBytes(value);
      return this;
    }

    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>string phoneModel = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getPhoneModel() {
      return instance.getPhoneModel();
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>string phoneModel = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPhoneModelBytes() {
      return instance.getPhoneModelBytes();
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>string phoneModel = 4;</code>
     */
    public Builder setPhoneModel(
        java.lang.String value) {
      // Same copy-then-write order; this one targets field 4.
      copyOnWrite();
      instance.setPhoneModel(value);
      return this;
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>string phoneModel = 4;</code>
     */
    public Builder clearPhoneModel() {
      copyOnWrite();
      instance.clearPhoneModel();
      return this;
    }
    /**
     * <pre>
     * 手机型号
     * </pre>
     *
     * <code>string phoneModel = 4;</code>
     */
    public Builder setPhoneModelBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneModelBytes(value);
      return this;
    }

    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>string phoneSystem = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getPhoneSystem() {
      return instance.getPhoneSystem();
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>string phoneSystem = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPhoneSystemBytes() {
      return instance.getPhoneSystemBytes();
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>string phoneSystem = 5;</code>
     */
    public Builder setPhoneSystem(
        java.lang.String value) {
      // Same copy-then-write order; this one targets field 5.
      copyOnWrite();
      instance.setPhoneSystem(value);
      return this;
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>string phoneSystem = 5;</code>
     */
    public Builder clearPhoneSystem() {
      copyOnWrite();
      instance.clearPhoneSystem();
      return this;
    }
    /**
     * <pre>
     * 手机系统
     * </pre>
     *
     * <code>string phoneSystem = 5;</code>
     */
    public Builder setPhoneSystemBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPhoneSystemBytes(value);
      return this;
    }
  }
  @java.lang.Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // The private constructor gives a mutable instance whose fields are all "", ready to
        // receive parsed or merged data.
        return new com.bravofen.dunmi.proto.LoginRegisterRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; all five fields are plain strings,
        // so there is nothing required to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing here: the only state is five String fields, and Strings cannot be
        // changed in place.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Presence for each field is taken to mean non-empty, matching writeTo, and the visitor
        // chooses the result from the two values and their presence flags; during a merge, a
        // non-empty value from the other message replaces this one.
        Visitor visitor = (Visitor) arg0;
        com.bravofen.dunmi.proto.LoginRegisterRequest other = (com.bravofen.dunmi.proto.LoginRegisterRequest) arg1;
        registerMode_ = visitor.visitString(!registerMode_.isEmpty(), registerMode_, !other.registerMode_.isEmpty(), other.registerMode_);
        mobile_ = visitor.visitString(!mobile_.isEmpty(), mobile_, !other.mobile_.isEmpty(), other.mobile_);
        captcha_ = visitor.visitString(!captcha_.isEmpty(), captcha_, !other.captcha_.isEmpty(), other.captcha_);
        phoneModel_ = visitor.visitString(!phoneModel_.isEmpty(), phoneModel_, !other.phoneModel_.isEmpty(), other.phoneModel_);
        phoneSystem_ = visitor.visitString(!phoneSystem_.isEmpty(), phoneSystem_, !other.phoneSystem_.isEmpty(), other.phoneSystem_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        // The visit writes into this instance, so this is returned as the result.
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // Reads until tag 0, meaning the input is exhausted, or until skipField returns false,
          // which ends the loop at an end-group tag.
          while (!done) {
            // The tag packs the field number and the wire type; for example, 18 = (2 << 3) | 2 is
            // field 2, length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags with unknown numbers or wire types are skipped and not stored, so such
                // fields are absent when this message is written out again.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8; if the
                // same tag appears twice, the later value overwrites the earlier one.
                java.lang.String s = input.readStringRequireUtf8();

                registerMode_ = s;
                break;
              }
              case 18: {
                java.lang.String s = input.readStringRequireUtf8();

                mobile_ = s;
                break;
              }
              case 26: {
                java.lang.String s = input.readStringRequireUtf8();

                captcha_ = s;
                break;
              }
              case 34: {
                java.lang.String s = input.readStringRequireUtf8();

                phoneModel_ = s;
                break;
              }
              case 42: {
                java.lang.String s = input.readStringRequireUtf8();

                phoneSystem_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The fields read before the failure stay attached as the unfinished message, and the
          // exception is wrapped because dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are converted to InvalidProtocolBufferException, keeping the
          // original message text, so callers see a single exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Reached directly, or by falling through from MERGE_FROM_STREAM after a successful read,
      // since that case has no return of its own; the parsed fields are already stored in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the class, combined with the volatile PARSER field, creates at
        // most one parser even when several threads ask at the same time.
        if (PARSER == null) {    synchronized (com.bravofen.dunmi.proto.LoginRegisterRequest.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<com.bravofen.dunmi.proto.LoginRegisterRequest>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    // Any MethodToInvoke value without a case above is refused here.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared by the parsers, newBuilder and every clear method; it must never be mutated, because
   * all of them read "" from it.
   */
  private static final com.bravofen.dunmi.proto.LoginRegisterRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new LoginRegisterRequest();
    // Freezes the shared default once it has been constructed, before any builder or parser can
    // use it as a prototype.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Every field of the returned instance is "", so comparing a field against it tells you whether
   * that field was set.
   */
  public static com.bravofen.dunmi.proto.LoginRegisterRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request, after which the same parser is returned every
   * time.
   */
  private static volatile com.google.protobuf.Parser<LoginRegisterRequest> PARSER;

  public static com.google.protobuf.Parser<LoginRegisterRequest> parser() {
    // getParserForType goes through the GET_PARSER case, so the parser is created lazily on the
    // first call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
