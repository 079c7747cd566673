/*
 * Read-only view shared by RecordDetailsResponse and its Builder, so callers can read status,
 * timestamp, thumb and media from either one.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RecordDetailsResponseOrBuilder extends MessageLiteOrBuilder {
    RecordMedia getMedia(int index);

    int getMediaCount();

    List<RecordMedia> getMediaList();

    String getStatus();

    ByteString getStatusBytes();

    String getThumb();

    ByteString getThumbBytes();

    String getTimestamp();

    ByteString getTimestampBytes();
}
