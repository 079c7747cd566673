/*
 * Holds one UTF-8 text field, device_nickname, and converts it to and from the protobuf binary
 * format. Code reads the message through getters and changes it only through the nested Builder.
 * Each Builder setter calls copyOnWrite before it reaches a private setter, so a message already
 * returned by build keeps its value. Parsing starts from the frozen DEFAULT_INSTANCE, and
 * dynamicMethod answers the library's requests for new instances, merging, stream decoding and the
 * shared parser. An empty nickname is the default and is not written out.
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

public final class DeviceBasicInfoPUTRequest extends
        GeneratedMessageLite<DeviceBasicInfoPUTRequest, DeviceBasicInfoPUTRequest.Builder>
        implements DeviceBasicInfoPUTRequestOrBuilder {
  /**
   * Private, so instances come only from NEW_MUTABLE_INSTANCE, the static default and parsing. The
   * nickname starts as the empty string, so the isEmpty checks in writeTo and getSerializedSize do
   * not meet null.
   */
  private DeviceBasicInfoPUTRequest() {
    deviceNickname_ = "";
  }
  /**
   * Field number used on the wire. With wire type 2 (length-delimited) it forms the tag 10 that
   * MERGE_FROM_STREAM matches.
   */
  public static final int DEVICE_NICKNAME_FIELD_NUMBER = 1;
  private String deviceNickname_;
  /**
   * <code>string device_nickname = 1;</code>
   */
  public String getDeviceNickname() {
    return deviceNickname_;
  }
  /**
   * <code>string device_nickname = 1;</code>
   */
  public ByteString
      getDeviceNicknameBytes() {
    // Each call encodes the String anew into a fresh ByteString, so callers that need the bytes
    // repeatedly should keep the result.
    return ByteString.copyFromUtf8(deviceNickname_);
  }
  /**
   * <code>string device_nickname = 1;</code>
   */
  private void setDeviceNickname(
      String value) {
    // Null is refused here. To drop the value, use clearDeviceNickname, which restores the empty
    // default.
    if (value == null) {
      throw new NullPointerException();
    }
    
    deviceNickname_ = value;
  }
  /**
   * <code>string device_nickname = 1;</code>
   */
  private void clearDeviceNickname() {
    
    // Takes the value from the frozen default instance, which is the empty string set in the
    // constructor.
    deviceNickname_ = getDefaultInstance().getDeviceNickname();
  }
  /**
   * <code>string device_nickname = 1;</code>
   */
  private void setDeviceNicknameBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects byte strings that are not valid UTF-8, so only decodable text reaches the field.
    checkByteStringIsUtf8(value);
    
    deviceNickname_ = value.toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The empty string is the default and is omitted, so a default message serializes to zero
    // bytes. getSerializedSize must skip it under the same condition, or the two would disagree.
    if (!deviceNickname_.isEmpty()) {
      output.writeString(1, getDeviceNickname());
    }
  }

  public int getSerializedSize() {
    // -1 means the size is not yet computed; after the first call the cached total comes back
    // without a rescan. Example: nickname "ab" costs 1 tag byte, 1 length byte and 2 data bytes,
    // so 4.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!deviceNickname_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getDeviceNickname());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static DeviceBasicInfoPUTRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload decodes with DEFAULT_INSTANCE as the prototype for the result's
    // type. Malformed bytes raise InvalidProtocolBufferException, and the registry variants pass
    // extensionRegistry through.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceBasicInfoPUTRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes, so several messages can be read
    // one after another from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceBasicInfoPUTRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceBasicInfoPUTRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty default. The overload below also merges in the prototype's nickname
    // when that nickname is non-empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DeviceBasicInfoPUTRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        DeviceBasicInfoPUTRequest, Builder> implements
      DeviceBasicInfoPUTRequestOrBuilder {
    // Construct using com.bravofen.dunmi.proto.DeviceBasicInfoPUTRequest.newBuilder()
    private Builder() {
      // The builder wraps an instance seeded from the default, and its getters read that wrapped
      // instance directly.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string device_nickname = 1;</code>
     */
    public String getDeviceNickname() {
      return instance.getDeviceNickname();
    }
    /**
     * <code>string device_nickname = 1;</code>
     */
    public ByteString
        getDeviceNicknameBytes() {
      return instance.getDeviceNicknameBytes();
    }
    /**
     * <code>string device_nickname = 1;</code>
     */
    public Builder setDeviceNickname(
        String value) {
      // copyOnWrite first copies the wrapped instance if build has already handed it out. The
      // private setter then applies the null check.
      copyOnWrite();
      instance.setDeviceNickname(value);
      return this;
    }
    /**
     * <code>string device_nickname = 1;</code>
     */
    public Builder clearDeviceNickname() {
      copyOnWrite();
      instance.clearDeviceNickname();
      return this;
    }
    /**
     * <code>string device_nickname = 1;</code>
     */
    public Builder setDeviceNicknameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setDeviceNicknameBytes(value);
      return this;
    }
  }
  /**
   * The base class calls this single dispatch point for every type-specific operation. arg0 and
   * arg1 carry the operation's inputs, and an unlisted operation reaches the
   * UnsupportedOperationException at the end.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceBasicInfoPUTRequest();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; there are no required fields to
        // check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, since the only field is an immutable String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        DeviceBasicInfoPUTRequest other = (DeviceBasicInfoPUTRequest) arg1;
        // Each side counts as present when its nickname is non-empty. When merging, a non-empty
        // value from other replaces this one, and an empty one leaves this unchanged.
        deviceNickname_ = visitor.visitString(
            !deviceNickname_.isEmpty(), deviceNickname_,
            !other.deviceNickname_.isEmpty(), other.deviceNickname_);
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
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped and dropped. skipField returns false on an end-group
                // tag, which also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 10 is field 1 shifted left three bits plus wire type 2: 1*8+2.
              case 10: {
                // Throws InvalidProtocolBufferException on bytes that are not valid UTF-8, which
                // the catch below handles.
                String s = input.readStringRequireUtf8();

                deviceNickname_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels inside a
            // RuntimeException with the partly filled message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
      }
      // The finished parse loop falls through to here, so MERGE_FROM_STREAM also returns
      // DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER builds the parser at most once; later
        // calls skip the lock.
        if (PARSER == null) {    synchronized (DeviceBasicInfoPUTRequest.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<DeviceBasicInfoPUTRequest>(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final DeviceBasicInfoPUTRequest DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DeviceBasicInfoPUTRequest();
    // Frozen so that the shared default, used as parse prototype and builder seed, cannot be
    // changed.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DeviceBasicInfoPUTRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceBasicInfoPUTRequest> PARSER;

  public static Parser<DeviceBasicInfoPUTRequest> parser() {
    // Goes through GET_PARSER, so each call returns the same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
