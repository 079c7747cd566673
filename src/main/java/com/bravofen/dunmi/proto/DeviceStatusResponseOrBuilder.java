package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access common to DeviceStatusResponse and its Builder, so callers can read fields from
 * either without building first.
 */
public interface DeviceStatusResponseOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>string battery = 1;</code>
   */
  String getBattery();
  /**
   * <code>string battery = 1;</code>
   */
  ByteString
      getBatteryBytes();

  /**
   * <code>string wifi_signal = 2;</code>
   */
  String getWifiSignal();
  /**
   * <code>string wifi_signal = 2;</code>
   */
  ByteString
      getWifiSignalBytes();

  /**
   * <code>string alarm_status = 3;</code>
   */
  String getAlarmStatus();
  /**
   * <code>string alarm_status = 3;</code>
   */
  ByteString
      getAlarmStatusBytes();
}
