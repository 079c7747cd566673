/*
 * Defines a protobuf lite message with two string fields, Mime (field 1) and Url (field 2), and
 * converts it to and from the binary wire format. The nested Builder copies its wrapped instance
 * on the first edit and then calls the private setters, so built messages stay unchanged. writeTo
 * and getSerializedSize leave out any field whose string is empty. Parsing fills a fresh instance
 * through the MERGE_FROM_STREAM case of dynamicMethod, using a parser cached on the class. A
 * frozen DEFAULT_INSTANCE with both fields empty seeds builders, clear methods and the parser.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class RecordMedia extends
        GeneratedMessageLite<
                RecordMedia, RecordMedia.Builder> implements
        // @@protoc_insertion_point(message_implements:RecordMedia)
        RecordMediaOrBuilder {
    /**
     * Both fields start empty and never become null, which the isEmpty checks in writeTo,
     * getSerializedSize and VISIT depend on.
     */
    private RecordMedia() {
        mime_ = "";
        url_ = "";
    }

    public static final int MIME_FIELD_NUMBER = 1;
    private String mime_;

    /**
     * <code>string Mime = 1;</code>
     *
     * @return The mime.
     */
    @Override
    public String getMime() {
        return mime_;
    }

    /**
     * <code>string Mime = 1;</code>
     *
     * @return The bytes for mime.
     */
    @Override
    public ByteString
    getMimeBytes() {
        // Encodes to UTF-8 on every call, so each call builds a new ByteString.
        return ByteString.copyFromUtf8(mime_);
    }

    /**
     * <code>string Mime = 1;</code>
     *
     * @param value The mime to set.
     */
    private void setMime(
            String value) {
        // Rejecting null keeps mime_ non-null for the isEmpty checks in serialization and merging.
        if (value == null) {
            throw new NullPointerException();
        }

        mime_ = value;
    }

    /**
     * <code>string Mime = 1;</code>
     */
    private void clearMime() {

        // Resets to the empty default, so Mime is again left out when the message is written.
        mime_ = getDefaultInstance().getMime();
    }

    /**
     * <code>string Mime = 1;</code>
     *
     * @param value The bytes for mime to set.
     */
    private void setMimeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws for invalid UTF-8 before the assignment, so the old value remains.
        checkByteStringIsUtf8(value);
        mime_ = value.toStringUtf8();

    }

    public static final int URL_FIELD_NUMBER = 2;
    private String url_;

    /**
     * <code>string Url = 2;</code>
     *
     * @return The url.
     */
    @Override
    public String getUrl() {
        return url_;
    }

    /**
     * <code>string Url = 2;</code>
     *
     * @return The bytes for url.
     */
    @Override
    public ByteString
    getUrlBytes() {
        // Encodes on every call, just like getMimeBytes.
        return ByteString.copyFromUtf8(url_);
    }

    /**
     * <code>string Url = 2;</code>
     *
     * @param value The url to set.
     */
    private void setUrl(
            String value) {
        // Rejecting null keeps url_ non-null for the same isEmpty checks.
        if (value == null) {
            throw new NullPointerException();
        }

        url_ = value;
    }

    /**
     * <code>string Url = 2;</code>
     */
    private void clearUrl() {

        // Back to the empty default, so Url is no longer written.
        url_ = getDefaultInstance().getUrl();
    }

    /**
     * <code>string Url = 2;</code>
     *
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 throws here and leaves url_ unchanged.
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();

    }

    /**
     * Writes Mime and then Url, in field-number order. A message with both fields empty writes
     * zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!mime_.isEmpty()) {
            output.writeString(1, getMime());
        }
        if (!url_.isEmpty()) {
            output.writeString(2, getUrl());
        }
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size unless it is -1. The cache stays correct because built messages
        // are not changed after this call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!mime_.isEmpty()) {
            // Example: a 10-byte Mime costs 1 tag byte, 1 length byte and 10 data bytes, 12 in
            // total.
            size += CodedOutputStream.computeStringSize(1, getMime());
        }
        if (!url_.isEmpty()) {
            // A 200-byte Url needs a two-byte length varint, because a varint holds 7 bits per
            // byte and 200 exceeds 127: 1 + 2 + 200 = 203.
            size += CodedOutputStream.computeStringSize(2, getUrl());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes its input to the runtime with DEFAULT_INSTANCE, and the
     * runtime fills a new instance through MERGE_FROM_STREAM. Malformed input throws
     * InvalidProtocolBufferException.
     */
    public static RecordMedia parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RecordMedia parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordMedia parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RecordMedia parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordMedia parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecordMedia parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
     * share one stream.
     */
    public static RecordMedia parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordMedia parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordMedia parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecordMedia parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The returned builder wraps the frozen default until its first edit copies it.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecordMedia prototype) {
        // Merges the prototype through the VISIT case, so only its non-empty fields are taken
        // over.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <p>
     * Protobuf type {@code RecordMedia}
     * </p>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecordMedia, Builder> implements
            // @@protoc_insertion_point(builder_implements:RecordMedia)
            RecordMediaOrBuilder {
        // Construct using com.bravofen.dunmi.proto.RecordMedia.newBuilder()
        private Builder() {
            // Begins wrapping DEFAULT_INSTANCE; copyOnWrite swaps in a private copy before any
            // change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string Mime = 1;</code>
         *
         * @return The mime.
         */
        @Override
        public String getMime() {
            return instance.getMime();
        }

        /**
         * <code>string Mime = 1;</code>
         *
         * @return The bytes for mime.
         */
        @Override
        public ByteString
        getMimeBytes() {
            return instance.getMimeBytes();
        }

        /**
         * <code>string Mime = 1;</code>
         *
         * @param value The mime to set.
         */
        public Builder setMime(
                String value) {
            // copyOnWrite must come first; otherwise the private setter would change the shared
            // default or a message already built.
            copyOnWrite();
            instance.setMime(value);
            return this;
        }

        /**
         * <code>string Mime = 1;</code>
         */
        public Builder clearMime() {
            copyOnWrite();
            instance.clearMime();
            return this;
        }

        /**
         * <code>string Mime = 1;</code>
         *
         * @param value The bytes for mime to set.
         */
        public Builder setMimeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMimeBytes(value);
            return this;
        }

        /**
         * <code>string Url = 2;</code>
         *
         * @return The url.
         */
        @Override
        public String getUrl() {
            return instance.getUrl();
        }

        /**
         * <code>string Url = 2;</code>
         *
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return instance.getUrlBytes();
        }

        /**
         * <code>string Url = 2;</code>
         *
         * @param value The url to set.
         */
        public Builder setUrl(
                String value) {
            // Same order as setMime: copy first, then write.
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }

        /**
         * <code>string Url = 2;</code>
         */
        public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
        }

        /**
         * <code>string Url = 2;</code>
         *
         * @param value The bytes for url to set.
         */
        public Builder setUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:RecordMedia)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The single entry point the protobuf lite runtime calls to create, freeze, merge and
        // parse instances. The method argument decides what arg0 and arg1 hold.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecordMedia();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because both fields are immutable strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RecordMedia other = (RecordMedia) arg1;
                // With the merge visitor, a non-empty string from the other message replaces the
                // current one, and an empty one keeps it. Url follows the same rule.
                mime_ = visitor.visitString(
                        !mime_.isEmpty(), mime_,
                        !other.mime_.isEmpty(), other.mime_);
                url_ = visitor.visitString(
                        !url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag is field number × 8 + wire type, and 0 marks the end of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 × 8 + 2, which is Mime as a length-delimited string. Invalid
                            // UTF-8 throws, and a later occurrence overwrites an earlier one.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                mime_ = s;
                                break;
                            }
                            // 18 = 2 × 8 + 2, which is Url, read with the same UTF-8 check and the
                            // same overwrite rule.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                url_ = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and dropped. An end-group tag makes
                                // skipField return false, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions, and the
                    // partial message is attached to the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures are turned into InvalidProtocolBufferException with the
                    // same message first.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // The parse loop has no return of its own, so control falls through into this case
            // when the loop finishes.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, with the volatile field, creates the parser
                // once and publishes it safely to all threads.
                if (PARSER == null) {
                    synchronized (RecordMedia.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RecordMedia>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // @@protoc_insertion_point(class_scope:RecordMedia)
    private static final RecordMedia DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordMedia();
        // Freezing the shared default means the clear methods and builders can rely on its empty
        // strings.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordMedia getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RecordMedia> PARSER;

    public static Parser<RecordMedia> parser() {
        // Resolves through the GET_PARSER case, which creates the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

}
