package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder, so fields can be read from either.
 */
public interface GetQRCodeRegexResponseOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <code>optional string base = 1;</code>
   */
  String getBase();
  /**
   * <code>optional string base = 1;</code>
   */
  ByteString
  getBaseBytes();

  /**
   * <code>optional string replace = 2;</code>
   */
  String getReplace();
  /**
   * <code>optional string replace = 2;</code>
   */
  ByteString
  getReplaceBytes();
}
