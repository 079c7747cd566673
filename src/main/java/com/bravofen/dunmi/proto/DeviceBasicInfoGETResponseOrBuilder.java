/*
 * Declares read accessors that a message and its builder can share: each text field has a String
 * getter and a Bytes getter, while getTutkKey and getSignKey return raw bytes. Beyond Device's
 * getters it adds getDeviceSoftwareVersion.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceBasicInfoGETResponseOrBuilder extends
        MessageLiteOrBuilder {

    String getDeviceModel();
    ByteString
    getDeviceModelBytes();

    String getDeviceId();
    ByteString
    getDeviceIdBytes();

    String getDeviceNickname();
    ByteString
    getDeviceNicknameBytes();

    ByteString getTutkKey();

    String getBattery();
    ByteString
    getBatteryBytes();

    String getStatus();
    ByteString
    getStatusBytes();

    ByteString getSignKey();

    String getDeviceSoftwareVersion();
    ByteString
    getDeviceSoftwareVersionBytes();

    String getTutkUuid();
    ByteString
    getTutkUuidBytes();
}
