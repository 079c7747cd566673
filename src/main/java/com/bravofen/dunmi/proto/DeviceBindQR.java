/*
 * Carries a uint32 version and three byte fields, bind_id, bind_key and bind_key_nonce, and
 * converts them to and from the protobuf binary format. Code reads them through getters on the
 * message or Builder and changes them only through Builder setters. Those setters call copyOnWrite
 * before the private setters, so a built message keeps its values. Fields equal to their defaults,
 * 0 or empty bytes, are left out on write, and writeTo and getSerializedSize test them the same
 * way. Parsing starts from the frozen DEFAULT_INSTANCE, and dynamicMethod serves the library's
 * instance, merge, decode and parser requests.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class DeviceBindQR extends
    GeneratedMessageLite<DeviceBindQR, DeviceBindQR.Builder> implements
    DeviceBindQROrBuilder {
  /**
   * The byte fields start as ByteString.EMPTY rather than null, so their isEmpty checks need no
   * null test. version_ keeps the int default 0.
   */
  private DeviceBindQR() {
    bindId_ = ByteString.EMPTY;
    bindKey_ = ByteString.EMPTY;
    bindKeyNonce_ = ByteString.EMPTY;
  }
  /**
   * Field numbers 1 to 4 combine with wire types into the tags 8, 18, 26 and 34 that
   * MERGE_FROM_STREAM matches.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Holds an unsigned 32-bit value in a signed int, so wire values above 2147483647 read back as
   * negative Java ints.
   */
  private int version_;
  /**
   * <pre>
   * 版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * 版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  private void setVersion(int value) {
    
    // No range check: any int is accepted, and writeUInt32 writes its unsigned 32-bit form.
    version_ = value;
  }
  /**
   * <pre>
   * 版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  private void clearVersion() {
    
    // Zero is the default and is not serialized, so clearing the field and setting it to 0 produce
    // the same bytes.
    version_ = 0;
  }

  public static final int BIND_ID_FIELD_NUMBER = 2;
  private ByteString bindId_;
  /**
   * <code>bytes bind_id = 2;</code>
   */
  @Override
  public ByteString getBindId() {
    return bindId_;
  }
  /**
   * <code>bytes bind_id = 2;</code>
   */
  private void setBindId(ByteString value) {
    // Null is refused; clearBindId is the way back to empty bytes.
    if (value == null) {
    throw new NullPointerException();
  }
  
    // Stored as given. ByteString is immutable, so the caller cannot change the stored bytes
    // afterwards.
    bindId_ = value;
  }
  /**
   * <code>bytes bind_id = 2;</code>
   */
  private void clearBindId() {
    
    // Restores ByteString.EMPTY taken from the default instance.
    bindId_ = getDefaultInstance().getBindId();
  }

  public static final int BIND_KEY_FIELD_NUMBER = 3;
  private ByteString bindKey_;
  /**
   * <code>bytes bind_key = 3;</code>
   */
  @Override
  public ByteString getBindKey() {
    return bindKey_;
  }
  /**
   * <code>bytes bind_key = 3;</code>
   */
  private void setBindKey(ByteString value) {
    // Same null rule as setBindId; clearBindKey restores empty bytes.
    if (value == null) {
    throw new NullPointerException();
  }
  
    bindKey_ = value;
  }
  /**
   * <code>bytes bind_key = 3;</code>
   */
  private void clearBindKey() {
    
    bindKey_ = getDefaultInstance().getBindKey();
  }

  public static final int BIND_KEY_NONCE_FIELD_NUMBER = 4;
  private ByteString bindKeyNonce_;
  /**
   * <code>bytes bind_key_nonce = 4;</code>
   */
  @Override
  public ByteString getBindKeyNonce() {
    return bindKeyNonce_;
  }
  /**
   * <code>bytes bind_key_nonce = 4;</code>
   */
  private void setBindKeyNonce(ByteString value) {
    // Same null rule as setBindId; clearBindKeyNonce restores empty bytes.
    if (value == null) {
    throw new NullPointerException();
  }
  
    bindKeyNonce_ = value;
  }
  /**
   * <code>bytes bind_key_nonce = 4;</code>
   */
  private void clearBindKeyNonce() {
    
    bindKeyNonce_ = getDefaultInstance().getBindKeyNonce();
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Each field is written only when non-default, in field-number order, matching the conditions
    // in getSerializedSize.
    if (version_ != 0) {
      output.writeUInt32(1, version_);
    }
    if (!bindId_.isEmpty()) {
      output.writeBytes(2, bindId_);
    }
    if (!bindKey_.isEmpty()) {
      output.writeBytes(3, bindKey_);
    }
    if (!bindKeyNonce_.isEmpty()) {
      output.writeBytes(4, bindKeyNonce_);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed, and the result is cached. Example: version 300 needs a tag
    // byte plus two varint bytes (3). A 16-byte bind_id adds 1 tag byte, 1 length byte and 16 data
    // bytes (18), for a total of 21.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (version_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(1, version_);
    }
    if (!bindId_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(2, bindId_);
    }
    if (!bindKey_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(3, bindKey_);
    }
    if (!bindKeyNonce_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(4, bindKeyNonce_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DeviceBindQR parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload decodes with DEFAULT_INSTANCE as the prototype for the result's
    // type. Malformed bytes raise InvalidProtocolBufferException, and the registry variants pass
    // extensionRegistry through.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceBindQR parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceBindQR parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceBindQR parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceBindQR parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceBindQR parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceBindQR parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then that many bytes, so messages can follow one another on
    // one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceBindQR parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceBindQR parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceBindQR parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default, where every field is unset. newBuilder(prototype) also merges in
    // the prototype's non-default fields.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DeviceBindQR prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceBindQR, Builder> implements
      DeviceBindQROrBuilder {
    // Construct using com.bravofen.dunmi.proto.DeviceBindQR.newBuilder()
    private Builder() {
      // The builder wraps an instance seeded from the default, and its getters read that wrapped
      // instance.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     * 版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    public Builder setVersion(int value) {
      // copyOnWrite copies the wrapped instance first if build has already handed it out. This
      // keeps earlier built messages unchanged.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * 版本号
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
     * <code>bytes bind_id = 2;</code>
     */
    @Override
    public ByteString getBindId() {
      return instance.getBindId();
    }
    /**
     * <code>bytes bind_id = 2;</code>
     */
    public Builder setBindId(ByteString value) {
      copyOnWrite();
      instance.setBindId(value);
      return this;
    }
    /**
     * <code>bytes bind_id = 2;</code>
     */
    public Builder clearBindId() {
      copyOnWrite();
      instance.clearBindId();
      return this;
    }

    /**
     * <code>bytes bind_key = 3;</code>
     */
    @Override
    public ByteString getBindKey() {
      return instance.getBindKey();
    }
    /**
     * <code>bytes bind_key = 3;</code>
     */
    public Builder setBindKey(ByteString value) {
      copyOnWrite();
      instance.setBindKey(value);
      return this;
    }
    /**
     * <code>bytes bind_key = 3;</code>
     */
    public Builder clearBindKey() {
      copyOnWrite();
      instance.clearBindKey();
      return this;
    }

    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    @Override
    public ByteString getBindKeyNonce() {
      return instance.getBindKeyNonce();
    }
    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    public Builder setBindKeyNonce(ByteString value) {
      copyOnWrite();
      instance.setBindKeyNonce(value);
      return this;
    }
    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    public Builder clearBindKeyNonce() {
      copyOnWrite();
      instance.clearBindKeyNonce();
      return this;
    }
  }
  /**
   * The base class calls this dispatch point for each type-specific operation, with inputs in arg0
   * and arg1. An unlisted operation ends in UnsupportedOperationException.
   */
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceBindQR();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; no field is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze: the int and the immutable ByteStrings need no locking down.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        DeviceBindQR other = (DeviceBindQR) arg1;
        // During a merge, other's version wins only when non-zero. For each byte field, other's
        // value wins when it is not the ByteString.EMPTY constant; otherwise this side's value is
        // kept.
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        bindId_ = visitor.visitByteString(bindId_ != ByteString.EMPTY,
            bindId_, other.bindId_ != ByteString.EMPTY, other.bindId_);
        bindKey_ = visitor.visitByteString(bindKey_ != ByteString.EMPTY,
            bindKey_, other.bindKey_ != ByteString.EMPTY, other.bindKey_);
        bindKeyNonce_ = visitor.visitByteString(bindKeyNonce_ != ByteString.EMPTY,
            bindKeyNonce_, other.bindKeyNonce_ != ByteString.EMPTY, other.bindKeyNonce_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which stops the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. An end-group tag makes skipField return
                // false, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 is field 1 with wire type 0 (varint): 1*8+0.
              case 8: {

                version_ = input.readUInt32();
                break;
              }
              // 18 is field 2 with wire type 2 (length-delimited): 2*8+2. Likewise, 26 and 34 are
              // fields 3 and 4.
              case 18: {

                bindId_ = input.readBytes();
                break;
              }
              case 26: {

                bindKey_ = input.readBytes();
                break;
              }
              case 34: {

                bindKeyNonce_ = input.readBytes();
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // With no checked exceptions allowed here, the error is wrapped in a RuntimeException
            // carrying the partly filled message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The parse loop falls through to here, so MERGE_FROM_STREAM returns DEFAULT_INSTANCE once
      // input ends.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates the parser at most once.
        if (PARSER == null) {    synchronized (DeviceBindQR.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<DeviceBindQR>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeviceBindQR DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceBindQR();
    // Frozen so that the shared prototype for parsing and builders cannot be changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DeviceBindQR getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceBindQR> PARSER;

  public static Parser<DeviceBindQR> parser() {
    // Goes through GET_PARSER, returning the same lazily built parser each time.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
