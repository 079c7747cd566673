package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its builder, so code that only reads fields can take either
 * one.
 */
public interface DeviceBindQROrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * 版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  int getVersion();

  /**
   * <code>bytes bind_id = 2;</code>
   */
  ByteString getBindId();

  /**
   * <code>bytes bind_key = 3;</code>
   */
  ByteString getBindKey();

  /**
   * <code>bytes bind_key_nonce = 4;</code>
   */
  ByteString getBindKeyNonce();
}
