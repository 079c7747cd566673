package com.bravofen.x301.proto;

/**
 * These are the read accessors shared by WebSocketFrame and its Builder, so code can accept either
 * one. Strings are never null; an unset field reads as "" or 0. Each *Bytes method returns the
 * UTF-8 encoding of the matching string. getMsgContent returns raw bytes, with ByteString.EMPTY
 * when unset.
 */
public interface WebSocketFrameOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.bravofen.x301.proto.WebSocketFrame)
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   *版本
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  int getVersion();

  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  String getClientName();
  /**
   * <pre>
   *客户端名称
   * </pre>
   *
   * <code>string client_name = 2;</code>
   */
  com.google.protobuf.ByteString
      getClientNameBytes();

  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  String getClientVersion();
  /**
   * <pre>
   *客户端版本
   * </pre>
   *
   * <code>string client_version = 3;</code>
   */
  com.google.protobuf.ByteString
      getClientVersionBytes();

  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  String getDeviceId();
  /**
   * <pre>
   *设备ID
   * </pre>
   *
   * <code>string device_id = 4;</code>
   */
  com.google.protobuf.ByteString
      getDeviceIdBytes();

  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  String getUserId();
  /**
   * <pre>
   *用户ID
   * </pre>
   *
   * <code>string user_id = 5;</code>
   */
  com.google.protobuf.ByteString
      getUserIdBytes();

  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  String getTarget();
  /**
   * <pre>
   *目标
   * </pre>
   *
   * <code>string target = 6;</code>
   */
  com.google.protobuf.ByteString
      getTargetBytes();

  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  String getMsgName();
  /**
   * <pre>
   *消息名称
   * </pre>
   *
   * <code>string msg_name = 7;</code>
   */
  com.google.protobuf.ByteString
      getMsgNameBytes();

  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  String getMsgRandom();
  /**
   * <pre>
   *消息随机数
   * </pre>
   *
   * <code>string msg_random = 8;</code>
   */
  com.google.protobuf.ByteString
      getMsgRandomBytes();

  /**
   * <pre>
   *消息内容
   * </pre>
   *
   * <code>bytes msg_content = 9;</code>
   */
  com.google.protobuf.ByteString getMsgContent();
}
