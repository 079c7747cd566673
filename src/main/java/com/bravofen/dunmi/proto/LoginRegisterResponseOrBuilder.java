package com.bravofen.dunmi.proto;

/**
 * Shared by the message and its Builder, so read code can take either one. Getters never return
 * null.
 */
public interface LoginRegisterResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    String getAccessToken();

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    com.google.protobuf.ByteString
    getAccessTokenBytes();

    /**
     * <code>string userId = 2;</code>
     */
    String getUserId();

    /**
     * <code>string userId = 2;</code>
     */
    com.google.protobuf.ByteString
    getUserIdBytes();
}
