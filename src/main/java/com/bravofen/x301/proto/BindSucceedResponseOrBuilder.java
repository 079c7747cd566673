/*
 * Read access shared by the message and its Builder, including the string's UTF-8 byte form.
 */
package com.bravofen.x301.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface BindSucceedResponseOrBuilder extends MessageLiteOrBuilder {
    ByteString getBindId();

    String getUserId();

    ByteString getUserIdBytes();
}
