package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view implemented by both the message and its Builder, so code can read fields from
 * either.
 */
public interface BravoFenAPIProtobufErrorOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>optional string errorCode = 1;</code>
   */
  String getErrorCode();
  /**
   * <code>optional string errorCode = 1;</code>
   */
  ByteString
      getErrorCodeBytes();

  /**
   * <code>optional string errorDescription = 2;</code>
   */
  String getErrorDescription();
  /**
   * <code>optional string errorDescription = 2;</code>
   */
  ByteString
      getErrorDescriptionBytes();
}
