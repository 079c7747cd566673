package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access common to RecordBean and its Builder.
 */
public interface RecordBeanOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RecordBean)
        MessageLiteOrBuilder {

    /**
     * <code>string recordId = 1;</code>
     */
    String getRecordId();

    ByteString getRecordIdBytes();

    /**
     * <code>string timestamp = 2;</code>
     */
    String getTimestamp();

    ByteString getTimestampBytes();

    /**
     * <code>string type = 3;</code>
     */
    String getType();

    ByteString getTypeBytes();

    /**
     * <code>string status = 4;</code>
     */
    String getStatus();

    ByteString getStatusBytes();

    /**
     * <code>string thumb = 5;</code>
     */
    String getThumb();

    ByteString getThumbBytes();

    /**
     * <code>string mime = 6;</code>
     */
    String getMime();

    ByteString getMimeBytes();

}
