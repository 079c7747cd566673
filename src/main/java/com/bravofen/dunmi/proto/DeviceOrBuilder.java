/*
 * Read-only accessor contract for a device message: each text field has a String getter and a
 * UTF-8 ByteString getter, while the two key fields are exposed only as raw bytes.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceOrBuilder extends
    MessageLiteOrBuilder {

  String getDeviceId();
  ByteString
      getDeviceIdBytes();

  String getDeviceModel();
  ByteString
      getDeviceModelBytes();

  String getDeviceNickname();
  ByteString
      getDeviceNicknameBytes();

  ByteString getSignKey();

  String getTutkUuid();
  ByteString
      getTutkUuidBytes();

  ByteString getTutkKey();

  String getStatus();
  ByteString
      getStatusBytes();

  String getBattery();
  ByteString
      getBatteryBytes();
}
