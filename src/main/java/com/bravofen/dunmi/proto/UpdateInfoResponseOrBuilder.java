package com.bravofen.dunmi.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by UpdateInfoResponse and its Builder, so read-only code can accept either;
 * unset numbers read 0 and unset strings read empty.
 */
public interface UpdateInfoResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UpdateInfoResponse)
        MessageLiteOrBuilder {

    /**
     * <code>optional uint32 version = 1;</code>
     */

    int getVersion();

    /**
     * <code>optional string update_info_url = 2;</code>
     */
    String getUpdateInfoUrl();

    /**
     * <code>optional string update_info_url = 2;</code>
     */
    com.google.protobuf.ByteString
    getUpdateInfoUrlBytes();

    /**
     * <code>optional uint64 publish_time = 3;</code>
     */

    long getPublishTime();

    /**
     * <code>optional string download_url = 4;</code>
     */
    String getDownloadUrl();

    /**
     * <code>optional string download_url = 4;</code>
     */
    com.google.protobuf.ByteString
    getDownloadUrlBytes();
}
