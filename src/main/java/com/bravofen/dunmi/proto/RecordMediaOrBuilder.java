package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access common to RecordMedia and its Builder, letting callers read Mime and Url from either
 * form.
 */
public interface RecordMediaOrBuilder extends
        // @@protoc_insertion_point(interface_extends:RecordMedia)
        MessageLiteOrBuilder {

    /**
     * <code>string Mime = 1;</code>
     *
     * @return The mime.
     */
    String getMime();

    /**
     * <code>string Mime = 1;</code>
     *
     * @return The bytes for mime.
     */
    ByteString
    getMimeBytes();

    /**
     * <code>string Url = 2;</code>
     *
     * @return The url.
     */
    String getUrl();

    /**
     * <code>string Url = 2;</code>
     *
     * @return The bytes for url.
     */
    ByteString
    getUrlBytes();
}
