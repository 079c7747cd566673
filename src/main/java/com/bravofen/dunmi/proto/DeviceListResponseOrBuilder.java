package com.bravofen.dunmi.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder, so code can accept either one.
 */
public interface DeviceListResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated .Device device = 1;</code>
     */
    List<Device>
    getDeviceList();
    /**
     * <code>repeated .Device device = 1;</code>
     */
    Device getDevice(int index);
    /**
     * <code>repeated .Device device = 1;</code>
     */
    int getDeviceCount();
}
