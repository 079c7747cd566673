/*
 * Immutable protobuf-lite message carrying a version, an update-info URL, a publish time and a
 * download URL. Callers build one through the nested Builder, which copies its instance on first
 * write and then changes it only through the message's private setters. writeTo and
 * getSerializedSize turn the fields into wire bytes and skip any field still at 0 or "". The
 * static parseFrom overloads go through the library, which calls back into dynamicMethod to create
 * a fresh instance and fill it from the stream. One frozen DEFAULT_INSTANCE and a lazily created
 * PARSER are shared by all callers.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

public final class UpdateInfoResponse extends
        GeneratedMessageLite<
                UpdateInfoResponse, UpdateInfoResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:UpdateInfoResponse)
        UpdateInfoResponseOrBuilder {
    /**
     * Both strings start as "" so the isEmpty checks in writeTo, getSerializedSize and the visit
     * never meet null. The numeric fields start at Java's default of 0. Every instance,
     * DEFAULT_INSTANCE included, is created here.
     */
    private UpdateInfoResponse() {
        updateInfoUrl_ = "";
        downloadUrl_ = "";
    }

    /**
     * Each field number must match the first argument given to the writers and the tag matched in
     * MERGE_FROM_STREAM. Changing only one of them breaks the wire format.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;


    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * Setters are private and are reached only from the Builder, which calls copyOnWrite first, so
     * a message already handed out is not changed through them.
     */
    private void setVersion(int value) {

        version_ = value;
    }

    /**
     * Zero is the default, so a cleared version is left out of the serialized bytes entirely.
     */
    private void clearVersion() {

        version_ = 0;
    }

    public static final int UPDATE_INFO_URL_FIELD_NUMBER = 2;
    private String updateInfoUrl_;

    @Override
    public String getUpdateInfoUrl() {
        return updateInfoUrl_;
    }

    /**
     * Encodes the current String on every call, so each call allocates a new ByteString holding
     * its UTF-8 bytes.
     */
    @Override
    public com.google.protobuf.ByteString
    getUpdateInfoUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(updateInfoUrl_);
    }

    /**
     * Null is rejected with NullPointerException. An empty string is accepted, but once serialized
     * it cannot be told apart from an unset field.
     */
    private void setUpdateInfoUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        updateInfoUrl_ = value;
    }

    /**
     * Resets to the default instance's value, which the constructor set to "".
     */
    private void clearUpdateInfoUrl() {

        updateInfoUrl_ = getDefaultInstance().getUpdateInfoUrl();
    }

    /**
     * checkByteStringIsUtf8 rejects malformed UTF-8 before decoding, so the field is left
     * unchanged when the bytes are bad.
     */
    private void setUpdateInfoUrlBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        updateInfoUrl_ = value.toStringUtf8();
    }

    public static final int PUBLISH_TIME_FIELD_NUMBER = 3;
    /**
     * Written as uint64, so a negative long goes out as its unsigned 64-bit pattern and takes a
     * ten-byte varint.
     */
    private long publishTime_;

    @Override
    public long getPublishTime() {
        return publishTime_;
    }

    private void setPublishTime(long value) {

        publishTime_ = value;
    }

    private void clearPublishTime() {

        publishTime_ = 0L;
    }

    public static final int DOWNLOAD_URL_FIELD_NUMBER = 4;
    private String downloadUrl_;

    @Override
    public String getDownloadUrl() {
        return downloadUrl_;
    }

    @Override
    public com.google.protobuf.ByteString
    getDownloadUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(downloadUrl_);
    }

    private void setDownloadUrl(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        downloadUrl_ = value;
    }

    private void clearDownloadUrl() {

        downloadUrl_ = getDefaultInstance().getDownloadUrl();
    }

    private void setDownloadUrlBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        downloadUrl_ = value.toStringUtf8();
    }

    /**
     * Fields are written in field-number order, and only when they differ from 0 or "", so an
     * all-default message writes zero bytes. Example: with version 2 and everything else default,
     * the output is just the tag byte 8 followed by the value byte 2.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        if (version_ != 0) {
            // Sent as unsigned 32-bit, so a negative int becomes a five-byte varint.
            output.writeUInt32(1, version_);
        }
        if (!updateInfoUrl_.isEmpty()) {
            output.writeString(2, getUpdateInfoUrl());
        }
        if (publishTime_ != 0L) {
            output.writeUInt64(3, publishTime_);
        }
        if (!downloadUrl_.isEmpty()) {
            output.writeString(4, getDownloadUrl());
        }
    }

    /**
     * Must test exactly the same conditions as writeTo. Otherwise the length the library relies on
     * for buffer sizing and delimited framing would disagree with the bytes actually written.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The value -1 means not yet computed. The cache stays valid because a message does not
        // change after the Builder hands it out.
        if (size != -1) return size;

        size = 0;
        if (version_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, version_);
        }
        // Example: update_info_url "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5
        // bytes.
        if (!updateInfoUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getUpdateInfoUrl());
        }
        if (publishTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, publishTime_);
        }
        if (!downloadUrl_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getDownloadUrl());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The
     * library creates a new instance through NEW_MUTABLE_INSTANCE and fills it through
     * MERGE_FROM_STREAM.
     */
    public static UpdateInfoResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateInfoResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateInfoResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UpdateInfoResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateInfoResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateInfoResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message. This lets a
     * stream hold several messages back to back.
     */
    public static UpdateInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateInfoResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateInfoResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UpdateInfoResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE, so every field holds its default until it is set.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }


    /**
     * Any field of prototype that is non-zero or non-empty is merged over those defaults through
     * the VISIT case.
     */
    public static Builder newBuilder(
            UpdateInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UpdateInfoResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UpdateInfoResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:UpdateInfoResponse)
            UpdateInfoResponseOrBuilder {
        // Construct using UpdateInfoResponse.newBuilder()
        private Builder() {
            // The builder starts out pointing at the shared DEFAULT_INSTANCE. copyOnWrite swaps in
            // a private mutable copy before the first change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional uint32 version = 1;</code>
         */
        @Override

        public int getVersion() {
            // Getters read the current instance directly and never trigger a copy.
            return instance.getVersion();
        }

        /**
         * <code>optional uint32 version = 1;</code>
         */
        public Builder setVersion(int value) {
            // copyOnWrite must run before the instance setter. Otherwise the write would land on a
            // shared instance, such as DEFAULT_INSTANCE or a message already built.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <code>optional uint32 version = 1;</code>
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }


        /**
         * <code>optional string update_info_url = 2;</code>
         */
        @Override
        public String getUpdateInfoUrl() {
            return instance.getUpdateInfoUrl();
        }

        /**
         * <code>optional string update_info_url = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getUpdateInfoUrlBytes() {
            return instance.getUpdateInfoUrlBytes();
        }

        /**
         * <code>optional string update_info_url = 2;</code>
         */
        public Builder setUpdateInfoUrl(
                String value) {
            copyOnWrite();
            // A null value throws inside the instance setter after the copy has been made, and the
            // field keeps its previous value.
            instance.setUpdateInfoUrl(value);
            return this;
        }

        /**
         * <code>optional string update_info_url = 2;</code>
         */
        public Builder clearUpdateInfoUrl() {
            copyOnWrite();
            instance.clearUpdateInfoUrl();
            return this;
        }

        /**
         * <code>optional string update_info_url = 2;</code>
         */
        public Builder setUpdateInfoUrlBytes(
                com.google.protobuf.ByteString value) {
            // Invalid UTF-8 fails inside the instance setter before the assignment, leaving the
            // field as it was.
            copyOnWrite();
            instance.setUpdateInfoUrlBytes(value);
            return this;
        }


        /**
         * <code>optional uint64 publish_time = 3;</code>
         */
        @Override

        public long getPublishTime() {
            return instance.getPublishTime();
        }

        /**
         * <code>optional uint64 publish_time = 3;</code>
         */
        public Builder setPublishTime(long value) {
            // Any long is accepted; see publishTime_ for how negative values are encoded.
            copyOnWrite();
            instance.setPublishTime(value);
            return this;
        }

        /**
         * <code>optional uint64 publish_time = 3;</code>
         */
        public Builder clearPublishTime() {
            copyOnWrite();
            instance.clearPublishTime();
            return this;
        }


        /**
         * <code>optional string download_url = 4;</code>
         */
        @Override
        public String getDownloadUrl() {
            return instance.getDownloadUrl();
        }

        /**
         * <code>optional string download_url = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getDownloadUrlBytes() {
            return instance.getDownloadUrlBytes();
        }

        /**
         * <code>optional string download_url = 4;</code>
         */
        public Builder setDownloadUrl(
                String value) {
            copyOnWrite();
            instance.setDownloadUrl(value);
            return this;
        }

        /**
         * <code>optional string download_url = 4;</code>
         */
        public Builder clearDownloadUrl() {
            copyOnWrite();
            instance.clearDownloadUrl();
            return this;
        }

        /**
         * <code>optional string download_url = 4;</code>
         */
        public Builder setDownloadUrlBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDownloadUrlBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UpdateInfoResponse)
    }

    /**
     * The library base class asks this method for new instances, builders, merging, stream
     * parsing, the default instance and the parser. Any request not listed ends in
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UpdateInfoResponse();
            }
            // A non-null result tells the base class the message is initialized. No field here is
            // required, so the answer never depends on the field values.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is nothing to freeze, because the fields are only ints, longs and immutable
            // Strings.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UpdateInfoResponse other = (UpdateInfoResponse) arg1;
                // Each field's presence flag is computed as non-zero or non-empty, so under
                // merging a default in other never overwrites a set value here. Example:
                // this.version_ = 5 and other.version_ = 0 keeps 5, while other.version_ = 7 gives
                // 7.
                version_ = visitor.visitInt(version_ != 0, version_,
                        other.version_ != 0, other.version_);
                updateInfoUrl_ = visitor.visitString(!updateInfoUrl_.isEmpty(), updateInfoUrl_,
                        !other.updateInfoUrl_.isEmpty(), other.updateInfoUrl_);
                publishTime_ = visitor.visitLong(publishTime_ != 0L, publishTime_,
                        other.publishTime_ != 0L, other.publishTime_);
                downloadUrl_ = visitor.visitString(!downloadUrl_.isEmpty(), downloadUrl_,
                        !other.downloadUrl_.isEmpty(), other.downloadUrl_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    MergeFromVisitor mergeVisitor = (MergeFromVisitor) visitor;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is the field number shifted left by 3 bits, OR'd with the wire
                        // type. readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is 1 << 3 | 0: field 1 encoded as a varint. If a field appears
                            // twice, the last value read wins.
                            case 8: {

                                version_ = input.readUInt32();
                                break;
                            }
                            // Tag 18 is 2 << 3 | 2: field 2, length-delimited.
                            // readStringRequireUtf8 fails on malformed UTF-8, matching the check
                            // in the bytes setters.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                updateInfoUrl_ = s;
                                break;
                            }
                            // Tag 24 is 3 << 3 | 0: field 3 encoded as a varint.
                            case 24: {

                                publishTime_ = input.readUInt64();
                                break;
                            }
                            // Tag 34 is 4 << 3 | 2: field 4, length-delimited.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                downloadUrl_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so a parse failure is wrapped
                    // unchecked. The partly filled message travels with it through
                    // setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain I/O error is first turned into InvalidProtocolBufferException with
                    // the same text, so callers always find that type inside the wrapper.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked creation: the first caller builds the parser under the class lock,
            // and later callers read the volatile PARSER without locking. The second read inside
            // synchronized stops two racing threads from each creating one.
            case GET_PARSER: {
                com.google.protobuf.Parser<UpdateInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UpdateInfoResponse>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:UpdateInfoResponse)
    private static final UpdateInfoResponse DEFAULT_INSTANCE = new UpdateInfoResponse();

    static {
        // Freezing the shared default lets it be given to any caller, and used as every builder's
        // starting point, without it being changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UpdateInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request fills it in.
     */
    private static volatile com.google.protobuf.Parser<UpdateInfoResponse> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case of dynamicMethod.
     */
    public static com.google.protobuf.Parser<UpdateInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
