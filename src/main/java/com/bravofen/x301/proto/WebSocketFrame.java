/*
 * Holds one WebSocket message envelope as a protobuf-lite message: an unsigned version number,
 * seven string fields and an opaque byte payload. Callers outside the class cannot change an
 * instance, because its setters are private; the nested Builder changes a private copy through
 * those setters and returns it as the built message. Serialization goes through writeTo and
 * getSerializedSize, which both skip any field still at its default. Parsing enters through the
 * static parseFrom overloads, which the protobuf runtime routes into the MERGE_FROM_STREAM case of
 * dynamicMethod. A single immutable default instance, created in the static block, seeds builders
 * and the parser and supplies the values the string and bytes clear methods restore.
 */
package com.bravofen.x301.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * 消息体协议
 */
public final class WebSocketFrame extends
    GeneratedMessageLite<WebSocketFrame, WebSocketFrame.Builder> implements
    // @@protoc_insertion_point(message_implements:com.bravofen.x301.proto.WebSocketFrame)
    WebSocketFrameOrBuilder {
  /**
   * Only the NEW_MUTABLE_INSTANCE case and the static block construct instances. The constructor
   * starts every string at the empty string and the payload at ByteString.EMPTY, so no field is
   * ever null; writeTo, getSerializedSize and VISIT call isEmpty on them without a null check.
   */
  private WebSocketFrame() {
    clientName_ = "";
    clientVersion_ = "";
    deviceId_ = "";
    userId_ = "";
    target_ = "";
    msgName_ = "";
    msgRandom_ = "";
    msgContent_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * Field 1 uses the varint wire type 0, so its tag on the wire is 1 << 3 | 0 = 8, the value
   * MERGE_FROM_STREAM matches.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * The value is held in a signed Java int, so a wire value at or above 2^31 reads back negative
   * here. Zero counts as unset and is never written.
   */
  private int version_;
  /**
   * <pre>
   *版本
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   *版本
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  private void setVersion(int value) {
    
    // Reached only through Builder.setVersion, which calls copyOnWrite first, so a built message
    // is not changed in place.
    version_ = value;
  }
  /**
   * <pre>
   *版本
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  private void clearVersion() {
    
    // Resets to zero, which makes writeTo and getSerializedSize leave field 1 out entirely.
    version_ = 0;
  }

  /**
   * String fields use the length-delimited wire type 2, so field 2's tag is 2 << 3 | 2 = 18.
   */
  public static final int CLIENT_NAME_FIELD_NUMBER = 2;
  /**
   * Never null; the empty string means unset, and such a field is not serialized.
   */
  private String clientName_;
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  @java.lang.Override
  public String getClientName() {
    return clientName_;
  }
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getClientNameBytes() {
    // Encodes the string again on every call, so each call returns a new ByteString and pays the
    // UTF-8 encoding cost.
    return com.google.protobuf.ByteString.copyFromUtf8(clientName_);
  }
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  private void setClientName(
      String value) {
    // Rejects null up front, so the field keeps its old value and the non-null rule that isEmpty
    // relies on still holds.
    if (value == null) { throw new NullPointerException(); }
    
    clientName_ = value;
  }
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  private void clearClientName() {
    
    // Copies the value held by the immutable default instance, which its constructor set, rather
    // than writing a literal here.
    clientName_ = getDefaultInstance().getClientName();
  }
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  private void setClientNameBytes(
      com.google.protobuf.ByteString value) {
    // Null is rejected first, and then the bytes are checked as UTF-8, which throws before the
    // field is assigned if they are not valid. A string set this way therefore always round-trips
    // to the same bytes.
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    
    // Decodes the bytes once here; getClientNameBytes re-encodes the string on each call.
    clientName_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 3 << 3 | 2 = 26.
   */
  public static final int CLIENT_VERSION_FIELD_NUMBER = 3;
  /**
   * Same rules as clientName_: never null, and empty means unset.
   */
  private String clientVersion_;
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  @java.lang.Override
  public String getClientVersion() {
    return clientVersion_;
  }
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getClientVersionBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(clientVersion_);
  }
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  private void setClientVersion(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    clientVersion_ = value;
  }
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  private void clearClientVersion() {
    
    clientVersion_ = getDefaultInstance().getClientVersion();
  }
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  private void setClientVersionBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    clientVersion_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 4 << 3 | 2 = 34.
   */
  public static final int DEVICE_ID_FIELD_NUMBER = 4;
  private String deviceId_;
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  @java.lang.Override
  public String getDeviceId() {
    return deviceId_;
  }
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getDeviceIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
  }
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  private void setDeviceId(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    deviceId_ = value;
  }
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  private void clearDeviceId() {
    
    deviceId_ = getDefaultInstance().getDeviceId();
  }
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  private void setDeviceIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    deviceId_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 5 << 3 | 2 = 42.
   */
  public static final int USER_ID_FIELD_NUMBER = 5;
  private String userId_;
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  @java.lang.Override
  public String getUserId() {
    return userId_;
  }
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getUserIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userId_);
  }
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  private void setUserId(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    userId_ = value;
  }
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  private void clearUserId() {
    
    userId_ = getDefaultInstance().getUserId();
  }
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  private void setUserIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    userId_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 6 << 3 | 2 = 50.
   */
  public static final int TARGET_FIELD_NUMBER = 6;
  private String target_;
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  @java.lang.Override
  public String getTarget() {
    return target_;
  }
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTargetBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(target_);
  }
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  private void setTarget(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    target_ = value;
  }
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  private void clearTarget() {
    
    target_ = getDefaultInstance().getTarget();
  }
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  private void setTargetBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    target_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 7 << 3 | 2 = 58.
   */
  public static final int MSG_NAME_FIELD_NUMBER = 7;
  private String msgName_;
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  @java.lang.Override
  public String getMsgName() {
    return msgName_;
  }
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMsgNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(msgName_);
  }
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  private void setMsgName(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    msgName_ = value;
  }
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  private void clearMsgName() {
    
    msgName_ = getDefaultInstance().getMsgName();
  }
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  private void setMsgNameBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    msgName_ = value.toStringUtf8();
  }

  /**
   * Tag on the wire is 8 << 3 | 2 = 66.
   */
  public static final int MSG_RANDOM_FIELD_NUMBER = 8;
  private String msgRandom_;
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  @java.lang.Override
  public String getMsgRandom() {
    return msgRandom_;
  }
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getMsgRandomBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(msgRandom_);
  }
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  private void setMsgRandom(
      String value) {
    // A null value throws, leaving the previous value in place.
    if (value == null) { throw new NullPointerException(); }
    
    msgRandom_ = value;
  }
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  private void clearMsgRandom() {
    
    msgRandom_ = getDefaultInstance().getMsgRandom();
  }
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  private void setMsgRandomBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Invalid UTF-8 throws here before the field changes.
    checkByteStringIsUtf8(value);
    
    msgRandom_ = value.toStringUtf8();
  }

  /**
   * Bytes fields are also length-delimited, so field 9's tag is 9 << 3 | 2 = 74.
   */
  public static final int MSG_CONTENT_FIELD_NUMBER = 9;
  /**
   * Arbitrary bytes with no UTF-8 check in the setter or the parser; a zero-length payload is not
   * serialized.
   */
  private com.google.protobuf.ByteString msgContent_;
  /**
   * <pre>
   *消息内容
   * </pre>
   *
   * <code>bytes msg_content = 9;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getMsgContent() {
    return msgContent_;
  }
  /**
   * <pre>
   *消息内容
   * </pre>
   *
   * <code>bytes msg_content = 9;</code>
   */
  private void setMsgContent(com.google.protobuf.ByteString value) {
    // Stores the given ByteString reference as is; ByteString is immutable, so sharing it is
    // harmless.
    if (value == null) { throw new NullPointerException(); }
    
    msgContent_ = value;
  }
  /**
   * <pre>
   *消息内容
   * </pre>
   *
   * <code>bytes msg_content = 9;</code>
   */
  private void clearMsgContent() {
    
    msgContent_ = getDefaultInstance().getMsgContent();
  }

  /**
   * Writes the fields in ascending field number, matching the order getSerializedSize sums them.
   * Any condition changed here must be changed there too, or the cached size will disagree with
   * the bytes written.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Zero is the proto3 default, so it is omitted; a reader that finds no field 1 leaves version
    // at zero, which gives the same value.
    if (version_ != 0) {
      output.writeUInt32(1, version_);
    }
    // An empty string is skipped for the same reason, and the parser's constructor default
    // restores it.
    if (!clientName_.isEmpty()) {
      output.writeString(2, getClientName());
    }
    if (!clientVersion_.isEmpty()) {
      output.writeString(3, getClientVersion());
    }
    if (!deviceId_.isEmpty()) {
      output.writeString(4, getDeviceId());
    }
    if (!userId_.isEmpty()) {
      output.writeString(5, getUserId());
    }
    if (!target_.isEmpty()) {
      output.writeString(6, getTarget());
    }
    if (!msgName_.isEmpty()) {
      output.writeString(7, getMsgName());
    }
    if (!msgRandom_.isEmpty()) {
      output.writeString(8, getMsgRandom());
    }
    // The bytes are written as a length prefix followed by the raw payload, with no re-encoding.
    if (!msgContent_.isEmpty()) {
      output.writeBytes(9, msgContent_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The base class keeps -1 in memoizedSerializedSize until a size has been computed, so any
    // other value is the cached result.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // For example, version 300 adds computeUInt32Size(1, 300) = 1 tag byte + 2 varint bytes = 3.
    if (version_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, version_);
    }
    // For example, client name "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4; strings
    // longer than 127 bytes need a second length byte.
    if (!clientName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getClientName());
    }
    if (!clientVersion_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getClientVersion());
    }
    if (!deviceId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getDeviceId());
    }
    if (!userId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getUserId());
    }
    if (!target_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getTarget());
    }
    if (!msgName_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getMsgName());
    }
    if (!msgRandom_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(8, getMsgRandom());
    }
    // Each test here must mirror its test in writeTo exactly, because the two are expected to
    // agree byte for byte.
    if (!msgContent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(9, msgContent_);
    }
    // The cache is never cleared in this class, so it is valid only while the fields stay
    // unchanged; setters are reached only through Builder, which works on a copy once a message
    // has been built.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parseFrom overload passes the default instance as the prototype; the runtime creates a
   * fresh mutable instance from it and fills it through MERGE_FROM_STREAM, so a malformed input
   * throws InvalidProtocolBufferException.
   */
  public static WebSocketFrame parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  /**
   * The extension registry is passed through, though this message declares no extensions.
   */
  public static WebSocketFrame parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WebSocketFrame parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static WebSocketFrame parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WebSocketFrame parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static WebSocketFrame parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several frames
   * can be read one after another from one stream.
   */
  public static WebSocketFrame parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WebSocketFrame parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WebSocketFrame parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static WebSocketFrame parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the shared default instance; the first setter call copies it before writing, so
   * the default itself is never changed.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(WebSocketFrame prototype) {
    // Merges the prototype's non-default fields into a fresh builder; fields at their defaults in
    // the prototype stay at their defaults here.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   *消息体协议
   * </pre>
   *
   * Protobuf type {@code com.bravofen.x301.proto.WebSocketFrame}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WebSocketFrame, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.bravofen.x301.proto.WebSocketFrame)
      WebSocketFrameOrBuilder {
    /**
     * The builder begins by pointing at the default instance; copyOnWrite replaces it with a
     * mutable copy before any change.
     */
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *版本
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    @java.lang.Override
    public int getVersion() {
      // Getters read the builder's current instance directly and do not copy.
      return instance.getVersion();
    }
    /**
     * <pre>
     *版本
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    public Builder setVersion(int value) {
      // Copies the instance first if it is still shared, whether with the default instance or with
      // a message already returned by build, so that earlier message keeps its value.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     *版本
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /**
     * <pre>
     *客户端名称
     * </pre>
     *
     * <code>string client_name = 2;</code>
     */
    @java.lang.Override
    public String getClientName() {
      return instance.getClientName();
    }
    /**
     * <pre>
     *客户端名称
     * </pre>
     *
     * <code>string client_name = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientNameBytes() {
      return instance.getClientNameBytes();
    }
    /**
     * <pre>
     *客户端名称
     * </pre>
     *
     * <code>string client_name = 2;</code>
     */
    public Builder setClientName(
        String value) {
      // A null value throws from the instance setter after copyOnWrite has run, so the builder may
      // hold a fresh copy but its field values stay as they were.
      copyOnWrite();
      instance.setClientName(value);
      return this;
    }
    /**
     * <pre>
     *客户端名称
     * </pre>
     *
     * <code>string client_name = 2;</code>
     */
    public Builder clearClientName() {
      copyOnWrite();
      instance.clearClientName();
      return this;
    }
    /**
     * <pre>
     *客户端名称
     * </pre>
     *
     * <code>string client_name = 2;</code>
     */
    public Builder setClientNameBytes(
        com.google.protobuf.ByteString value) {
      // The UTF-8 check runs in the instance setter, so invalid bytes throw and leave this field
      // unchanged.
      copyOnWrite();
      instance.setClientNameBytes(value);
      return this;
    }

    /**
     * <pre>
     *客户端版本
     * </pre>
     *
     * <code>string client_version = 3;</code>
     */
    @java.lang.Override
    public String getClientVersion() {
      return instance.getClientVersion();
    }
    /**
     * <pre>
     *客户端版本
     * </pre>
     *
     * <code>string client_version = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClientVersionBytes() {
      return instance.getClientVersionBytes();
    }
    /**
     * <pre>
     *客户端版本
     * </pre>
     *
     * <code>string client_version = 3;</code>
     */
    public Builder setClientVersion(
        String value) {
      copyOnWrite();
      instance.setClientVersion(value);
      return this;
    }
    /**
     * <pre>
     *客户端版本
     * </pre>
     *
     * <code>string client_version = 3;</code>
     */
    public Builder clearClientVersion() {
      copyOnWrite();
      instance.clearClientVersion();
      return this;
    }
    /**
     * <pre>
     *客户端版本
     * </pre>
     *
     * <code>string client_version = 3;</code>
     */
    public Builder setClientVersionBytes(
        com.google.protobuf.ByteString value) {
      // Same order as the other byte setters: copy, then validate and assign.
      copyOnWrite();
      instance.setClientVersionBytes(value);
      return this;
    }

    /**
     * <pre>
     *设备ID
     * </pre>
     *
     * <code>string device_id = 4;</code>
     */
    @java.lang.Override
    public String getDeviceId() {
      return instance.getDeviceId();
    }
    /**
     * <pre>
     *设备ID
     * </pre>
     *
     * <code>string device_id = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceIdBytes() {
      return instance.getDeviceIdBytes();
    }
    /**
     * <pre>
     *设备ID
     * </pre>
     *
     * <code>string device_id = 4;</code>
     */
    public Builder setDeviceId(
        String value) {
      copyOnWrite();
      instance.setDeviceId(value);
      return this;
    }
    /**
     * <pre>
     *设备ID
     * </pre>
     *
     * <code>string device_id = 4;</code>
     */
    public Builder clearDeviceId() {
      copyOnWrite();
      instance.clearDeviceId();
      return this;
    }
    /**
     * <pre>
     *设备ID
     * </pre>
     *
     * <code>string device_id = 4;</code>
     */
    public Builder setDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setDeviceIdBytes(value);
      return this;
    }

    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>string user_id = 5;</code>
     */
    @java.lang.Override
    public String getUserId() {
      return instance.getUserId();
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>string user_id = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return instance.getUserIdBytes();
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>string user_id = 5;</code>
     */
    public Builder setUserId(
        String value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>string user_id = 5;</code>
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }
    /**
     * <pre>
     *用户ID
     * </pre>
     *
     * <code>string user_id = 5;</code>
     */
    public Builder setUserIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserIdBytes(value);
      return this;
    }

    /**
     * <pre>
     *目标
     * </pre>
     *
     * <code>string target = 6;</code>
     */
    @java.lang.Override
    public String getTarget() {
      return instance.getTarget();
    }
    /**
     * <pre>
     *目标
     * </pre>
     *
     * <code>string target = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTargetBytes() {
      return instance.getTargetBytes();
    }
    /**
     * <pre>
     *目标
     * </pre>
     *
     * <code>string target = 6;</code>
     */
    public Builder setTarget(
        String value) {
      copyOnWrite();
      instance.setTarget(value);
      return this;
    }
    /**
     * <pre>
     *目标
     * </pre>
     *
     * <code>string target = 6;</code>
     */
    public Builder clearTarget() {
      copyOnWrite();
      instance.clearTarget();
      return this;
    }
    /**
     * <pre>
     *目标
     * </pre>
     *
     * <code>string target = 6;</code>
     */
    public Builder setTargetBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTargetBytes(value);
      return this;
    }

    /**
     * <pre>
     *消息名称
     * </pre>
     *
     * <code>string msg_name = 7;</code>
     */
    @java.lang.Override
    public String getMsgName() {
      return instance.getMsgName();
    }
    /**
     * <pre>
     *消息名称
     * </pre>
     *
     * <code>string msg_name = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgNameBytes() {
      return instance.getMsgNameBytes();
    }
    /**
     * <pre>
     *消息名称
     * </pre>
     *
     * <code>string msg_name = 7;</code>
     */
    public Builder setMsgName(
        String value) {
      copyOnWrite();
      instance.setMsgName(value);
      return this;
    }
    /**
     * <pre>
     *消息名称
     * </pre>
     *
     * <code>string msg_name = 7;</code>
     */
    public Builder clearMsgName() {
      copyOnWrite();
      instance.clearMsgName();
      return this;
    }
    /**
     * <pre>
     *消息名称
     * </pre>
     *
     * <code>string msg_name = 7;</code>
     */
    public Builder setMsgNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMsgNameBytes(value);
      return this;
    }

    /**
     * <pre>
     *消息随机数
     * </pre>
     *
     * <code>string msg_random = 8;</code>
     */
    @java.lang.Override
    public String getMsgRandom() {
      return instance.getMsgRandom();
    }
    /**
     * <pre>
     *消息随机数
     * </pre>
     *
     * <code>string msg_random = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgRandomBytes() {
      return instance.getMsgRandomBytes();
    }
    /**
     * <pre>
     *消息随机数
     * </pre>
     *
     * <code>string msg_random = 8;</code>
     */
    public Builder setMsgRandom(
        String value) {
      copyOnWrite();
      instance.setMsgRandom(value);
      return this;
    }
    /**
     * <pre>
     *消息随机数
     * </pre>
     *
     * <code>string msg_random = 8;</code>
     */
    public Builder clearMsgRandom() {
      copyOnWrite();
      instance.clearMsgRandom();
      return this;
    }
    /**
     * <pre>
     *消息随机数
     * </pre>
     *
     * <code>string msg_random = 8;</code>
     */
    public Builder setMsgRandomBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMsgRandomBytes(value);
      return this;
    }

    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes msg_content = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getMsgContent() {
      return instance.getMsgContent();
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes msg_content = 9;</code>
     */
    public Builder setMsgContent(com.google.protobuf.ByteString value) {
      // A null payload throws from the instance setter, leaving the earlier payload in place.
      copyOnWrite();
      instance.setMsgContent(value);
      return this;
    }
    /**
     * <pre>
     *消息内容
     * </pre>
     *
     * <code>bytes msg_content = 9;</code>
     */
    public Builder clearMsgContent() {
      // Restores the default instance's payload, ByteString.EMPTY, so writeTo omits field 9.
      copyOnWrite();
      instance.clearMsgContent();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.bravofen.x301.proto.WebSocketFrame)
  }
  /**
   * Single dispatch point the protobuf-lite runtime calls for construction, merging, parsing and
   * parser lookup. Any operation not handled by a case falls out of the switch and throws
   * UnsupportedOperationException.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // Used whenever the runtime needs a new mutable message, for example before parsing or when
      // copyOnWrite makes a copy.
      case NEW_MUTABLE_INSTANCE: {
        return new WebSocketFrame();
      }
      // A non-null result reports the message as initialized; no field here is required, so the
      // check always passes.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Nothing needs freezing, because the message holds only scalars, strings and an immutable
      // ByteString and no repeated or map fields.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Applies a visitor field by field, passing for each side whether the field is set, meaning
      // non-zero or non-empty, along with its value; the visitor's return value becomes this
      // object's field.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        WebSocketFrame other = (WebSocketFrame) arg1;
        // For a merge visitor, a set field in other overwrites this field; an unset one in other
        // leaves this field as it is.
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        clientName_ = visitor.visitString(!clientName_.isEmpty(), clientName_,
            !other.clientName_.isEmpty(), other.clientName_);
        clientVersion_ = visitor.visitString(!clientVersion_.isEmpty(), clientVersion_,
            !other.clientVersion_.isEmpty(), other.clientVersion_);
        deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
            !other.deviceId_.isEmpty(), other.deviceId_);
        userId_ = visitor.visitString(!userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        target_ = visitor.visitString(!target_.isEmpty(), target_,
            !other.target_.isEmpty(), other.target_);
        msgName_ = visitor.visitString(!msgName_.isEmpty(), msgName_,
            !other.msgName_.isEmpty(), other.msgName_);
        msgRandom_ = visitor.visitString(!msgRandom_.isEmpty(), msgRandom_,
            !other.msgRandom_.isEmpty(), other.msgRandom_);
        msgContent_ = visitor.visitByteString(msgContent_ != com.google.protobuf.ByteString.EMPTY,
            msgContent_, other.msgContent_ != com.google.protobuf.ByteString.EMPTY, other.msgContent_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          // The loop ends on tag 0, which readTag returns at the end of input, or when skipField
          // reports an end-group tag.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tags for unknown field numbers or unexpected wire types are skipped and discarded,
              // so they are not written back out by writeTo. Java matches case labels by value, so
              // placing default before the numbered cases changes nothing.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 means field 1 as a varint. If a field number repeats in the input, each
              // later value overwrites the earlier one.
              case 8: {

                version_ = input.readUInt32();
                break;
              }
              case 18: {
                // Throws InvalidProtocolBufferException on invalid UTF-8 instead of substituting
                // characters, so a bad string fails the whole parse.
                String s = input.readStringRequireUtf8();

                clientName_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                clientVersion_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                deviceId_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 50: {
                String s = input.readStringRequireUtf8();

                target_ = s;
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                msgName_ = s;
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                msgRandom_ = s;
                break;
              }
              // Tag 74 is field 9; the payload bytes are taken as they are, with no encoding
              // check.
              case 74: {

                msgContent_ = input.readBytes();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the partly filled message to the parse exception and wraps it in a
          // RuntimeException so it passes through the dispatcher's signature.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are turned into InvalidProtocolBufferException with the same
          // partial message attached before wrapping.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // The MERGE_FROM_STREAM case has no break or return after its try, so control falls through
      // into this case; that is why "fallthrough" is suppressed above.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile field lets readers skip the lock once the parser
        // exists, and the second check inside the lock keeps two threads from both creating one.
        if (PARSER == null) {    synchronized (WebSocketFrame.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:com.bravofen.x301.proto.WebSocketFrame)
  private static final WebSocketFrame DEFAULT_INSTANCE;

  static {
    // The default instance is built once when the class loads, then frozen, and is shared by all
    // builders, the parser and the clear methods.
    DEFAULT_INSTANCE = new WebSocketFrame();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Returns the shared frozen instance, with every field at its default: version zero, empty
   * strings and an empty payload.
   */
  public static WebSocketFrame getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in the GET_PARSER case; volatile so the instance written there is seen in full
   * by other threads.
   */
  private static volatile com.google.protobuf.Parser<WebSocketFrame> PARSER;

  /**
   * The runtime's getParserForType obtains the parser through the GET_PARSER case, so this returns
   * the same lazily created parser.
   */
  public static com.google.protobuf.Parser<WebSocketFrame> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
