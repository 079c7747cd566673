package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access common to UserInfoResponse and its Builder.
 */
public interface UserInfoResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UserInfoResponse)
        MessageLiteOrBuilder {

    /**
     * <code>string nickname = 1;</code>
     */
    String getNickname();

    ByteString getNicknameBytes();

    /**
     * <code>string mobile = 2;</code>
     */
    String getMobile();

    ByteString getMobileBytes();

}
