/*
 * Read access shared by the message and its Builder: the timeout, plus both strings as text and as
 * UTF-8 bytes.
 */
package com.bravofen.x301.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface GetWebSocketInfoResponseOrBuilder extends MessageLiteOrBuilder {
    long getTimeout();

    String getWsToken();

    ByteString getWsTokenBytes();

    String getWsUrl();

    ByteString getWsUrlBytes();
}
