package com.bravofen.dunmi.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by UserInfoRequest and its Builder; an unset nickname reads as empty.
 */
public interface UserInfoRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:UserInfoRequest)
        MessageLiteOrBuilder {

    /**
     * <code>optional string nickname = 1;</code>
     */
    String getNickname();

    /**
     * <code>optional string nickname = 1;</code>
     */
    com.google.protobuf.ByteString
    getNicknameBytes();
}
