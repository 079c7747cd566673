/*
 * Holds a status message of three strings (battery, Wi-Fi signal, alarm status) and encodes it to
 * and decodes it from the protobuf wire format through the lite runtime. Outside this class,
 * instances can be changed only through the nested Builder, which reaches the private setters and
 * calls copyOnWrite before each change. Parsing enters through the static parseFrom overloads.
 * They hand the default instance to the runtime, which calls dynamicMethod to create a fresh
 * instance and run MERGE_FROM_STREAM over the input. Serialization writes only non-empty fields,
 * and getSerializedSize caches its result.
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

public  final class DeviceStatusResponse extends
    GeneratedMessageLite<
        DeviceStatusResponse, DeviceStatusResponse.Builder> implements
    DeviceStatusResponseOrBuilder {
  /**
   * Fields start as empty strings, the proto3 default, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT never see null.
   */
  private DeviceStatusResponse() {
    battery_ = "";
    wifiSignal_ = "";
    alarmStatus_ = "";
  }
  public static final int BATTERY_FIELD_NUMBER = 1;
  private String battery_;
  /**
   * <code>string battery = 1;</code>
   */
  public String getBattery() {
    return battery_;
  }
  /**
   * <code>string battery = 1;</code>
   */
  public ByteString
      getBatteryBytes() {
    // Encodes the stored String anew on each call, so every call builds a fresh ByteString rather
    // than returning a cached one.
    return ByteString.copyFromUtf8(battery_);
  }
  /**
   * <code>string battery = 1;</code>
   */
  private void setBattery(
      String value) {
    // Null is rejected because an unset string field is represented by the empty string, not by
    // null.
    if (value == null) {
    throw new NullPointerException();
  }
  
    battery_ = value;
  }
  /**
   * <code>string battery = 1;</code>
   */
  private void clearBattery() {
    
    // Resets to the default instance's value, the empty string set by the constructor, so the
    // field is omitted on the next write.
    battery_ = getDefaultInstance().getBattery();
  }
  /**
   * <code>string battery = 1;</code>
   */
  private void setBatteryBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException when the bytes are not valid UTF-8, so the field only ever
  // stores decodable text.
  checkByteStringIsUtf8(value);
    
    battery_ = (value).toStringUtf8();
  }

  public static final int WIFI_SIGNAL_FIELD_NUMBER = 2;
  private String wifiSignal_;
  /**
   * <code>string wifi_signal = 2;</code>
   */
  public String getWifiSignal() {
    return wifiSignal_;
  }
  /**
   * <code>string wifi_signal = 2;</code>
   */
  public ByteString
      getWifiSignalBytes() {
    return ByteString.copyFromUtf8(wifiSignal_);
  }
  /**
   * <code>string wifi_signal = 2;</code>
   */
  private void setWifiSignal(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    wifiSignal_ = value;
  }
  /**
   * <code>string wifi_signal = 2;</code>
   */
  private void clearWifiSignal() {
    
    wifiSignal_ = getDefaultInstance().getWifiSignal();
  }
  /**
   * <code>string wifi_signal = 2;</code>
   */
  private void setWifiSignalBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    wifiSignal_ = (value).toStringUtf8();
  }

  public static final int ALARM_STATUS_FIELD_NUMBER = 3;
  private String alarmStatus_;
  /**
   * <code>string alarm_status = 3;</code>
   */
  public String getAlarmStatus() {
    return alarmStatus_;
  }
  /**
   * <code>string alarm_status = 3;</code>
   */
  public ByteString
      getAlarmStatusBytes() {
    return ByteString.copyFromUtf8(alarmStatus_);
  }
  /**
   * <code>string alarm_status = 3;</code>
   */
  private void setAlarmStatus(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    alarmStatus_ = value;
  }
  /**
   * <code>string alarm_status = 3;</code>
   */
  private void clearAlarmStatus() {
    
    alarmStatus_ = getDefaultInstance().getAlarmStatus();
  }
  /**
   * <code>string alarm_status = 3;</code>
   */
  private void setAlarmStatusBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    alarmStatus_ = (value).toStringUtf8();
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are skipped, as proto3 does not write default values; a message whose fields
    // are all empty serializes to zero bytes.
    if (!battery_.isEmpty()) {
      output.writeString(1, getBattery());
    }
    if (!wifiSignal_.isEmpty()) {
      output.writeString(2, getWifiSignal());
    }
    if (!alarmStatus_.isEmpty()) {
      output.writeString(3, getAlarmStatus());
    }
  }

  public int getSerializedSize() {
    // A cached value of -1 means the size has not been computed yet.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!battery_.isEmpty()) {
      // Each non-empty field costs a one-byte tag, a varint length and the UTF-8 bytes: battery
      // "80" adds 1 + 1 + 2 = 4 bytes.
      size += CodedOutputStream
        .computeStringSize(1, getBattery());
    }
    if (!wifiSignal_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getWifiSignal());
    }
    if (!alarmStatus_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getAlarmStatus());
    }
    // Outside this class, changes go through Builder, whose copyOnWrite mutates a copy rather than
    // a message that has already been built, so the cached size stays valid.
    memoizedSerializedSize = size;
    return size;
  }

  public static DeviceStatusResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload passes the default instance as a prototype; the runtime takes a new
    // mutable instance from it and fills it through MERGE_FROM_STREAM.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceStatusResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceStatusResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DeviceStatusResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DeviceStatusResponse parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceStatusResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceStatusResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, so several
    // messages can be read one after another from one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DeviceStatusResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DeviceStatusResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DeviceStatusResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder on the default instance reaches NEW_BUILDER, so the builder's working instance
    // starts with every field empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DeviceStatusResponse prototype) {
    // Merging the prototype's non-empty fields onto an empty builder copies it.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Mutable wrapper around a working instance held by the base Builder; getters read that instance
   * directly, and each setter calls copyOnWrite before delegating to the message's private setter,
   * so a message already returned from build is left unchanged.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DeviceStatusResponse, Builder> implements
      DeviceStatusResponseOrBuilder {
    // Construct using com.bravofen.dunmi.proto.DeviceStatusResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string battery = 1;</code>
     */
    public String getBattery() {
      return instance.getBattery();
    }
    /**
     * <code>string battery = 1;</code>
     */
    public ByteString
        getBatteryBytes() {
      return instance.getBatteryBytes();
    }
    /**
     * <code>string battery = 1;</code>
     */
    public Builder setBattery(
        String value) {
      copyOnWrite();
      instance.setBattery(value);
      return this;
    }
    /**
     * <code>string battery = 1;</code>
     */
    public Builder clearBattery() {
      copyOnWrite();
      instance.clearBattery();
      return this;
    }
    /**
     * <code>string battery = 1;</code>
     */
    public Builder setBatteryBytes(
        ByteString value) {
      copyOnWrite();
      instance.setBatteryBytes(value);
      return this;
    }

    /**
     * <code>string wifi_signal = 2;</code>
     */
    public String getWifiSignal() {
      return instance.getWifiSignal();
    }
    /**
     * <code>string wifi_signal = 2;</code>
     */
    public ByteString
        getWifiSignalBytes() {
      return instance.getWifiSignalBytes();
    }
    /**
     * <code>string wifi_signal = 2;</code>
     */
    public Builder setWifiSignal(
        String value) {
      copyOnWrite();
      instance.setWifiSignal(value);
      return this;
    }
    /**
     * <code>string wifi_signal = 2;</code>
     */
    public Builder clearWifiSignal() {
      copyOnWrite();
      instance.clearWifiSignal();
      return this;
    }
    /**
     * <code>string wifi_signal = 2;</code>
     */
    public Builder setWifiSignalBytes(
        ByteString value) {
      copyOnWrite();
      instance.setWifiSignalBytes(value);
      return this;
    }

    /**
     * <code>string alarm_status = 3;</code>
     */
    public String getAlarmStatus() {
      return instance.getAlarmStatus();
    }
    /**
     * <code>string alarm_status = 3;</code>
     */
    public ByteString
        getAlarmStatusBytes() {
      return instance.getAlarmStatusBytes();
    }
    /**
     * <code>string alarm_status = 3;</code>
     */
    public Builder setAlarmStatus(
        String value) {
      copyOnWrite();
      instance.setAlarmStatus(value);
      return this;
    }
    /**
     * <code>string alarm_status = 3;</code>
     */
    public Builder clearAlarmStatus() {
      copyOnWrite();
      instance.clearAlarmStatus();
      return this;
    }
    /**
     * <code>string alarm_status = 3;</code>
     */
    public Builder setAlarmStatusBytes(
        ByteString value) {
      copyOnWrite();
      instance.setAlarmStatusBytes(value);
      return this;
    }

  }
  /**
   * Single entry point through which the lite runtime asks for type-specific behaviour, one
   * MethodToInvoke operation per case.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DeviceStatusResponse();
      }
      case IS_INITIALIZED: {
        // A non-null result reports the message as initialized; there are no required fields, so
        // nothing is checked.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing needs freezing because the only fields are immutable Strings.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Merges other into this field by field, passing whether each side is set (non-empty);
        // with the merge visitor a non-empty value in other wins, so this battery "50" with other
        // battery "" keeps "50".
        Visitor visitor = (Visitor) arg0;
        DeviceStatusResponse other = (DeviceStatusResponse) arg1;
        battery_ = visitor.visitString(
            !battery_.isEmpty(), battery_,
            !other.battery_.isEmpty(), other.battery_);
        wifiSignal_ = visitor.visitString(
            !wifiSignal_.isEmpty(), wifiSignal_,
            !other.wifiSignal_.isEmpty(), other.wifiSignal_);
        alarmStatus_ = visitor.visitString(
            !alarmStatus_.isEmpty(), alarmStatus_,
            !other.alarmStatus_.isEmpty(), other.alarmStatus_);
        if (visitor == MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry =
            (ExtensionRegistryLite) arg1;
        // Reads one tag at a time until the input ends or an end-group tag appears; a field seen
        // twice keeps its last value.
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                // Tag 0 means the input is exhausted.
                done = true;
                break;
              default: {
                // Unknown fields are discarded; skipField returns false on an end-group tag, which
                // ends this message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left three bits joined with wire type 2
              // (length-delimited): (1 << 3) | 2 = 10, and likewise 18 for field 2 and 26 for
              // field 3.
              case 10: {
                // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8, which
                // the catch below wraps.
                String s = input.readStringRequireUtf8();

                battery_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                wifiSignal_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                alarmStatus_ = s;
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in an unchecked exception that carries the partly filled
            // message, and the runtime unwraps it for the caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Plain I/O errors become InvalidProtocolBufferException first, so both failure kinds
            // leave the loop in the same wrapped form.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so after its loop control falls through to
      // this case.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily creates one shared parser with double-checked locking; PARSER is volatile, so
        // other threads see the fully constructed object.
        if (PARSER == null) {    synchronized (DeviceStatusResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
      }
    }
    // Any operation not handled above is rejected.
    throw new UnsupportedOperationException();
  }


  private static final DeviceStatusResponse DEFAULT_INSTANCE;
  static {
    // Created once at class load and frozen; it serves as the empty message, the prototype for
    // parsing and builders, and the source of field defaults in the clear methods.
    DEFAULT_INSTANCE = new DeviceStatusResponse();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static DeviceStatusResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DeviceStatusResponse> PARSER;

  public static Parser<DeviceStatusResponse> parser() {
    // getParserForType calls dynamicMethod with GET_PARSER, so this returns the lazily created
    // shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
