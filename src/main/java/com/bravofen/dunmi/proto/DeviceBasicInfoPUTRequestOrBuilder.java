/*
 * Read-only accessors shared by the message and its Builder, so code can read the nickname from
 * either one.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceBasicInfoPUTRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string device_nickname = 1;</code>
   */
  String getDeviceNickname();
  /**
   * <code>string device_nickname = 1;</code>
   */
  ByteString
      getDeviceNicknameBytes();
}
