/*
 * Holds one record as six string fields and converts it to and from the protobuf wire format
 * through the lite runtime. The static parseFrom methods hand DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod to get a mutable instance and fill it from the
 * stream tag by tag. Changes go through Builder, whose setters call copyOnWrite and then the
 * message's private setters. An empty string counts as absent: it is neither written nor counted
 * in the size, and it is what a missing field reads as.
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

/**
 * One record of RecordListResponse: its id, epoch-millisecond timestamp, type ("0" alarm, "1" doorbell),
 * status ("1" once its media is ready), thumbnail URL and MIME type, all strings (fields 1 to 6).
 */
public final class RecordBean extends
        GeneratedMessageLite<
                RecordBean, RecordBean.Builder> implements
        // @@protoc_insertion_point(message_implements:RecordBean)
        RecordBeanOrBuilder {
    /**
     * Every field starts as the empty string, so the getters never return null and an unset field
     * reads the same as one sent empty.
     */
    private RecordBean() {
        recordId_ = "";
        timestamp_ = "";
        type_ = "";
        status_ = "";
        thumb_ = "";
        mime_ = "";
    }

    /**
     * Field number 1; with the length-delimited wire type 2 it gives the tag (1 << 3) | 2 = 10
     * that MERGE_FROM_STREAM matches.
     */
    public static final int RECORD_ID_FIELD_NUMBER = 1;
    private String recordId_;

    /**
     * <code>string recordId = 1;</code>
     */
    @Override
    public String getRecordId() {
        return recordId_;
    }

    /**
     * Encodes the string as UTF-8 on each call and returns a new ByteString; no result is cached.
     */
    @Override
    public ByteString getRecordIdBytes() {
        return ByteString.copyFromUtf8(recordId_);
    }

    /**
     * Private, so only Builder reaches it after copyOnWrite. Null is refused to keep the
     * never-null rule set up by the constructor.
     */
    private void setRecordId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        recordId_ = value;
    }

    private void clearRecordId() {
        // Resets the field to the default instance's value, the empty string, so writeTo and
        // getSerializedSize leave it out again.
        recordId_ = getDefaultInstance().getRecordId();
    }

    private void setRecordIdBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // checkByteStringIsUtf8 throws on invalid UTF-8 before the field is touched, so only valid
        // bytes are decoded into it.
        checkByteStringIsUtf8(value);
        recordId_ = value.toStringUtf8();
    }

    /**
     * Field 2, tag (2 << 3) | 2 = 18. The time is kept as text, so any numeric use means the
     * reader has to parse it.
     */
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private String timestamp_;

    /**
     * <code>string timestamp = 2;</code>
     */
    @Override
    public String getTimestamp() {
        return timestamp_;
    }

    @Override
    public ByteString getTimestampBytes() {
        return ByteString.copyFromUtf8(timestamp_);
    }

    private void setTimestamp(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        timestamp_ = value;
    }

    private void clearTimestamp() {
        timestamp_ = getDefaultInstance().getTimestamp();
    }

    private void setTimestampBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        timestamp_ = value.toStringUtf8();
    }

    /**
     * Field 3, read back under tag 3 * 8 + 2 = 26.
     */
    public static final int TYPE_FIELD_NUMBER = 3;
    private String type_;

    /**
     * <code>string type = 3;</code>
     */
    @Override
    public String getType() {
        return type_;
    }

    @Override
    public ByteString getTypeBytes() {
        return ByteString.copyFromUtf8(type_);
    }

    private void setType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        type_ = value;
    }

    private void clearType() {
        type_ = getDefaultInstance().getType();
    }

    private void setTypeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        type_ = value.toStringUtf8();
    }

    /**
     * Field 4, tag 4 * 8 + 2 = 34.
     */
    public static final int STATUS_FIELD_NUMBER = 4;
    private String status_;

    /**
     * <code>string status = 4;</code>
     */
    @Override
    public String getStatus() {
        return status_;
    }

    @Override
    public ByteString getStatusBytes() {
        return ByteString.copyFromUtf8(status_);
    }

    private void setStatus(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        status_ = value;
    }

    private void clearStatus() {
        status_ = getDefaultInstance().getStatus();
    }

    private void setStatusBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        status_ = value.toStringUtf8();
    }

    /**
     * Field 5, tag 5 * 8 + 2 = 42.
     */
    public static final int THUMB_FIELD_NUMBER = 5;
    private String thumb_;

    /**
     * <code>string thumb = 5;</code>
     */
    @Override
    public String getThumb() {
        return thumb_;
    }

    @Override
    public ByteString getThumbBytes() {
        return ByteString.copyFromUtf8(thumb_);
    }

    private void setThumb(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thumb_ = value;
    }

    private void clearThumb() {
        thumb_ = getDefaultInstance().getThumb();
    }

    private void setThumbBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        thumb_ = value.toStringUtf8();
    }

    /**
     * Field 6, tag 6 * 8 + 2 = 50.
     */
    public static final int MIME_FIELD_NUMBER = 6;
    private String mime_;

    /**
     * <code>string mime = 6;</code>
     */
    @Override
    public String getMime() {
        return mime_;
    }

    @Override
    public ByteString getMimeBytes() {
        return ByteString.copyFromUtf8(mime_);
    }

    private void setMime(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mime_ = value;
    }

    private void clearMime() {
        mime_ = getDefaultInstance().getMime();
    }

    private void setMimeBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        mime_ = value.toStringUtf8();
    }

    /**
     * Writes the fields in ascending field-number order and skips each empty one, so an all-empty
     * record writes zero bytes. Each writeString emits the tag, a length varint and the UTF-8
     * bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!recordId_.isEmpty()) {
            output.writeString(1, getRecordId());
        }
        if (!timestamp_.isEmpty()) {
            output.writeString(2, getTimestamp());
        }
        if (!type_.isEmpty()) {
            output.writeString(3, getType());
        }
        if (!status_.isEmpty()) {
            output.writeString(4, getStatus());
        }
        if (!thumb_.isEmpty()) {
            output.writeString(5, getThumb());
        }
        if (!mime_.isEmpty()) {
            output.writeString(6, getMime());
        }
    }

    /**
     * memoizedSerializedSize holds -1 until the first call and the stored total afterwards. The
     * message's setters are private, and Builder calls copyOnWrite before using them.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!recordId_.isEmpty()) {
            // For recordId "abc" this adds one tag byte, one length byte and three data bytes, so
            // 5; the total is the sum of these parts for the non-empty fields.
            size += CodedOutputStream.computeStringSize(1, getRecordId());
        }
        if (!timestamp_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTimestamp());
        }
        if (!type_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getType());
        }
        if (!status_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getStatus());
        }
        if (!thumb_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getThumb());
        }
        if (!mime_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getMime());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom passes DEFAULT_INSTANCE so that the library can ask it, through
     * dynamicMethod, for a new RecordBean to fill. Malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static RecordBean parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordBean parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordBean parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordBean parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as one single message; use parseDelimitedFrom when several
     * messages share a stream.
     */
    public static RecordBean parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordBean parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordBean parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordBean parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint byte count first and then exactly that many bytes, so several records can be
     * read one after another from the same stream.
     */
    public static RecordBean parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordBean parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from the all-empty default. newBuilder(prototype) then merges in the
     * prototype's non-empty fields through the VISIT case.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecordBean prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code RecordBean}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecordBean, Builder> implements
            // @@protoc_insertion_point(builder_implements:RecordBean)
            RecordBeanOrBuilder {
        /**
         * Private: builders come only from newBuilder or toBuilder, and both pass through
         * NEW_BUILDER in dynamicMethod.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * Builder getters read the builder's current instance, so they show the values set so far.
         */
        @Override
        public String getRecordId() {
            return instance.getRecordId();
        }

        @Override
        public ByteString getRecordIdBytes() {
            return instance.getRecordIdBytes();
        }

        /**
         * copyOnWrite runs first so that a message already returned by build() does not change
         * under later setters. The message's setter then applies its null check.
         */
        public Builder setRecordId(String value) {
            copyOnWrite();
            instance.setRecordId(value);
            return this;
        }

        public Builder clearRecordId() {
            copyOnWrite();
            instance.clearRecordId();
            return this;
        }

        public Builder setRecordIdBytes(ByteString value) {
            copyOnWrite();
            instance.setRecordIdBytes(value);
            return this;
        }

        @Override
        public String getTimestamp() {
            return instance.getTimestamp();
        }

        @Override
        public ByteString getTimestampBytes() {
            return instance.getTimestampBytes();
        }

        /**
         * Every setter returns this so calls can chain, e.g.
         * newBuilder().setRecordId(id).setTimestamp(ts).build().
         */
        public Builder setTimestamp(String value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        public Builder setTimestampBytes(ByteString value) {
            copyOnWrite();
            instance.setTimestampBytes(value);
            return this;
        }

        @Override
        public String getType() {
            return instance.getType();
        }

        @Override
        public ByteString getTypeBytes() {
            return instance.getTypeBytes();
        }

        public Builder setType(String value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        public Builder setTypeBytes(ByteString value) {
            copyOnWrite();
            instance.setTypeBytes(value);
            return this;
        }

        @Override
        public String getStatus() {
            return instance.getStatus();
        }

        @Override
        public ByteString getStatusBytes() {
            return instance.getStatusBytes();
        }

        public Builder setStatus(String value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }

        public Builder setStatusBytes(ByteString value) {
            copyOnWrite();
            instance.setStatusBytes(value);
            return this;
        }

        @Override
        public String getThumb() {
            return instance.getThumb();
        }

        @Override
        public ByteString getThumbBytes() {
            return instance.getThumbBytes();
        }

        public Builder setThumb(String value) {
            copyOnWrite();
            instance.setThumb(value);
            return this;
        }

        public Builder clearThumb() {
            copyOnWrite();
            instance.clearThumb();
            return this;
        }

        public Builder setThumbBytes(ByteString value) {
            copyOnWrite();
            instance.setThumbBytes(value);
            return this;
        }

        @Override
        public String getMime() {
            return instance.getMime();
        }

        @Override
        public ByteString getMimeBytes() {
            return instance.getMimeBytes();
        }

        public Builder setMime(String value) {
            copyOnWrite();
            instance.setMime(value);
            return this;
        }

        public Builder clearMime() {
            copyOnWrite();
            instance.clearMime();
            return this;
        }

        public Builder setMimeBytes(ByteString value) {
            copyOnWrite();
            instance.setMimeBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:RecordBean)
    }

    /**
     * The lite runtime asks for everything specific to this type here: new instances, builders,
     * merging, stream parsing, the default instance and the parser. Any other request throws
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Returns a fresh, mutable RecordBean with every field empty; parsing and builders
            // fill this instead of DEFAULT_INSTANCE.
            case NEW_MUTABLE_INSTANCE: {
                return new RecordBean();
            }
            // Any non-null answer counts as initialized; with no required fields there is nothing
            // to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Strings cannot change and there are no lists or maps to freeze, so there is nothing
            // to do.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Hands each field pair, this then other, to the visitor. When merging, a non-empty
            // value in other replaces this one and an empty one leaves it alone: merging mime ""
            // into "image/jpeg" keeps "image/jpeg".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RecordBean other = (RecordBean) arg1;
                recordId_ = visitor.visitString(
                        !recordId_.isEmpty(), recordId_,
                        !other.recordId_.isEmpty(), other.recordId_);
                timestamp_ = visitor.visitString(
                        !timestamp_.isEmpty(), timestamp_,
                        !other.timestamp_.isEmpty(), other.timestamp_);
                type_ = visitor.visitString(
                        !type_.isEmpty(), type_,
                        !other.type_.isEmpty(), other.type_);
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                thumb_ = visitor.visitString(
                        !thumb_.isEmpty(), thumb_,
                        !other.thumb_.isEmpty(), other.thumb_);
                mime_ = visitor.visitString(
                        !mime_.isEmpty(), mime_,
                        !other.mime_.isEmpty(), other.mime_);
                return this;
            }
            // Reads tags until readTag returns 0 at the end of input. A tag is (field << 3) | wire
            // type, so 10 to 50 in steps of 8 are fields 1 to 6 as strings. A field that appears
            // twice keeps the last value read.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException when
                                // the bytes are not valid UTF-8.
                                recordId_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                timestamp_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 26: {
                                type_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 34: {
                                status_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 42: {
                                thumb_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 50: {
                                mime_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Any other tag, whether an unknown field or a known field sent with
                            // another wire type, is skipped. skipField returns false on an
                            // end-group tag, which also ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped in an
                    // unchecked one with this partly filled message attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException first, keeping
                    // only their message text.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return and falls through to here, so it returns
            // DEFAULT_INSTANCE while the parsed values stay in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Creates the parser lazily, once. The volatile field and the class lock make a second
            // thread see the finished parser instead of building another.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (RecordBean.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RecordBean>(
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

    // @@protoc_insertion_point(class_scope:RecordBean)
    private static final RecordBean DEFAULT_INSTANCE;

    static {
        // Built once at class load with every field empty, then frozen. The parse methods,
        // newBuilder and all six clear methods start from it.
        DEFAULT_INSTANCE = new RecordBean();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordBean getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RecordBean> PARSER;

    /**
     * Goes through getParserForType into GET_PARSER, so it returns the same single PARSER.
     */
    public static Parser<RecordBean> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
