package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by RecordListResponse and its Builder, so code can accept either a built
 * message or one still being assembled.
 */
public interface RecordListResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RecordListResponse)
        MessageLiteOrBuilder {

    /**
     * <code>string IsLast = 1;</code>
     *
     * @return The isLast.
     */
    String getIsLast();

    /**
     * <code>string IsLast = 1;</code>
     *
     * @return The bytes for isLast.
     */
    ByteString
    getIsLastBytes();

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    List<RecordBean>
    getRecordList();

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    RecordBean getRecord(int index);

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    int getRecordCount();
}
