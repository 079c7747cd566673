/*
 * Defines a protobuf lite message with a string field IsLast (field 1) and a repeated list of
 * RecordBean messages (field 2), and converts it to and from the binary wire format. Callers build
 * instances through the nested Builder. Its public setters first copy the wrapped instance and
 * then call this class's private mutators, so built messages stay unchanged. Parsing runs through
 * the MERGE_FROM_STREAM case of dynamicMethod via a parser cached on the class. writeTo and
 * getSerializedSize skip an empty IsLast, so the default costs no bytes. One frozen
 * DEFAULT_INSTANCE seeds builders, parsers and the clear methods.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class RecordListResponse extends
        GeneratedMessageLite<
                RecordListResponse, RecordListResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:RecordListResponse)
        RecordListResponseOrBuilder {
    /**
     * Starts each field at its default: the empty string and the shared empty list. Because that
     * list is shared, the first add must copy it through ensureRecordIsMutable.
     */
    private RecordListResponse() {
        isLast_ = "";
        record_ = emptyProtobufList();
    }

    /**
     * When the merge visitor runs, the VISIT case ORs the other message's bits into this one.
     */
    private int bitField0_;
    public static final int ISLAST_FIELD_NUMBER = 1;
    /**
     * Never null. The constructor, both setters, clearIsLast, VISIT and parsing all store non-null
     * strings, and writeTo, getSerializedSize and VISIT call isEmpty on this field.
     */
    private String isLast_;

    /**
     * <code>string IsLast = 1;</code>
     *
     * @return The isLast.
     */
    @Override
    public String getIsLast() {
        return isLast_;
    }

    /**
     * <code>string IsLast = 1;</code>
     *
     * @return The bytes for isLast.
     */
    @Override
    public ByteString
    getIsLastBytes() {
        // Encodes the string to UTF-8 on every call instead of caching the bytes, so each call
        // builds a new ByteString.
        return ByteString.copyFromUtf8(isLast_);
    }

    /**
     * <code>string IsLast = 1;</code>
     *
     * @param value The isLast to set.
     */
    private void setIsLast(
            String value) {
        // Null is rejected here so that the isEmpty calls in serialization and merging never meet
        // a null field.
        if (value == null) {
            throw new NullPointerException();
        }

        isLast_ = value;
    }

    /**
     * <code>string IsLast = 1;</code>
     */
    private void clearIsLast() {

        // Resets to the default instance's value, the empty string, so IsLast is again left out
        // when the message is written.
        isLast_ = getDefaultInstance().getIsLast();
    }

    /**
     * <code>string IsLast = 1;</code>
     *
     * @param value The bytes for isLast to set.
     */
    private void setIsLastBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws for bytes that are not valid UTF-8 before the assignment, so the previous value
        // stays in place.
        checkByteStringIsUtf8(value);
        isLast_ = value.toStringUtf8();

    }

    public static final int RECORD_FIELD_NUMBER = 2;
    /**
     * Holds the records in insertion order. It may be the shared empty list or a list frozen by
     * MAKE_IMMUTABLE, so every in-place edit first goes through ensureRecordIsMutable.
     */
    private Internal.ProtobufList<RecordBean> record_;

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    @Override
    public List<RecordBean> getRecordList() {
        // Returns the backing list without copying it. After MAKE_IMMUTABLE has frozen the list,
        // any attempt to modify it through this reference throws.
        return record_;
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    public List<? extends RecordBeanOrBuilder>
    getRecordOrBuilderList() {
        return record_;
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    @Override
    public int getRecordCount() {
        return record_.size();
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    @Override
    public RecordBean getRecord(int index) {
        // An index outside 0 to count minus one throws IndexOutOfBoundsException.
        return record_.get(index);
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    public RecordBeanOrBuilder getRecordOrBuilder(
            int index) {
        return record_.get(index);
    }

    /**
     * Swaps a frozen list, or the shared empty one, for a modifiable copy. Edits therefore never
     * reach the default instance's list or a list that has already been frozen.
     */
    private void ensureRecordIsMutable() {
        if (!record_.isModifiable()) {
            record_ =
                    GeneratedMessageLite.mutableCopy(record_);
        }
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void setRecord(
            int index, RecordBean value) {
        // Null is checked before the list is copied, so a rejected call leaves the list as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecordIsMutable();
        record_.set(index, value);
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void setRecord(
            int index, RecordBean.Builder builderForValue) {
        ensureRecordIsMutable();
        // Stores the message built from the builder at that moment; later edits to the builder do
        // not change this element.
        record_.set(index, builderForValue.build());
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void addRecord(RecordBean value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecordIsMutable();
        record_.add(value);
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void addRecord(
            int index, RecordBean value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRecordIsMutable();
        // An index equal to the current size appends; a larger index throws
        // IndexOutOfBoundsException.
        record_.add(index, value);
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void addRecord(
            RecordBean.Builder builderForValue) {
        ensureRecordIsMutable();
        record_.add(builderForValue.build());
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void addRecord(
            int index, RecordBean.Builder builderForValue) {
        ensureRecordIsMutable();
        record_.add(index, builderForValue.build());
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void addAllRecord(
            Iterable<? extends RecordBean> values) {
        ensureRecordIsMutable();
        // Appends the values in iteration order after the existing records, through the library
        // helper shared by list fields.
        AbstractMessageLite.addAll(
                values, record_);
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void clearRecord() {
        // Replaces the list with the shared empty one instead of clearing it in place, so a frozen
        // list is never touched and the next add copies again.
        record_ = emptyProtobufList();
    }

    /**
     * <code>repeated .RecordBean Record = 2;</code>
     */
    private void removeRecord(int index) {
        ensureRecordIsMutable();
        // Later records shift down by one; an index out of range throws.
        record_.remove(index);
    }

    /**
     * Writes fields in field-number order and leaves out an empty IsLast. Each record is written
     * as its own length-delimited field 2 entry, so an empty list adds nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!isLast_.isEmpty()) {
            output.writeString(1, getIsLast());
        }
        for (int i = 0; i < record_.size(); i++) {
            output.writeMessage(2, record_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize caches the result, and -1 marks it as not yet computed. The cache
        // stays correct only because built messages are not changed after this call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!isLast_.isEmpty()) {
            // Example: a 3-byte IsLast costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // total.
            size += CodedOutputStream.computeStringSize(1, getIsLast());
        }
        for (int i = 0; i < record_.size(); i++) {
            // Each record adds a tag byte, a length varint and its own size. Two records of 10
            // bytes each add 2 × (1 + 1 + 10) = 24.
            size += CodedOutputStream.computeMessageSize(2, record_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload passes its input to the runtime together with DEFAULT_INSTANCE. The
     * runtime fills a new instance through MERGE_FROM_STREAM, and malformed input throws
     * InvalidProtocolBufferException.
     */
    public static RecordListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RecordListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RecordListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecordListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, so several
     * messages can follow each other in a single stream.
     */
    public static RecordListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RecordListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder wraps the frozen default instance, and its first edit copies it, so the
        // default itself never changes.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RecordListResponse prototype) {
        // Merges the prototype into a fresh builder through the VISIT case. A non-empty IsLast is
        // taken over, and the prototype's records are appended.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <p>
     * Protobuf type {@code RecordListResponse}
     * </p>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RecordListResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:RecordListResponse)
            RecordListResponseOrBuilder {
        // Construct using com.bravofen.dunmi.proto.RecordListResponse.newBuilder()
        private Builder() {
            // Starts out wrapping DEFAULT_INSTANCE. The first setter's copyOnWrite replaces it
            // with a private mutable copy.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string IsLast = 1;</code>
         *
         * @return The isLast.
         */
        @Override
        public String getIsLast() {
            return instance.getIsLast();
        }

        /**
         * <code>string IsLast = 1;</code>
         *
         * @return The bytes for isLast.
         */
        @Override
        public ByteString
        getIsLastBytes() {
            return instance.getIsLastBytes();
        }

        /**
         * <code>string IsLast = 1;</code>
         *
         * @param value The isLast to set.
         */
        public Builder setIsLast(
                String value) {
            // copyOnWrite must run before the private setter; otherwise the write would land in
            // the shared default or in a message already built.
            copyOnWrite();
            instance.setIsLast(value);
            return this;
        }

        /**
         * <code>string IsLast = 1;</code>
         */
        public Builder clearIsLast() {
            copyOnWrite();
            instance.clearIsLast();
            return this;
        }

        /**
         * <code>string IsLast = 1;</code>
         *
         * @param value The bytes for isLast to set.
         */
        public Builder setIsLastBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIsLastBytes(value);
            return this;
        }

        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        @Override
        public List<RecordBean> getRecordList() {
            // Wrapped read-only so callers cannot change the wrapped instance's list without going
            // through copyOnWrite.
            return Collections.unmodifiableList(
                    instance.getRecordList());
        }

        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        @Override
        public int getRecordCount() {
            return instance.getRecordCount();
        }/**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        @Override
        public RecordBean getRecord(int index) {
            return instance.getRecord(index);
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder setRecord(
                int index, RecordBean value) {
            copyOnWrite();
            instance.setRecord(index, value);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder setRecord(
                int index, RecordBean.Builder builderForValue) {
            copyOnWrite();
            instance.setRecord(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder addRecord(RecordBean value) {
            copyOnWrite();
            instance.addRecord(value);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder addRecord(
                int index, RecordBean value) {
            copyOnWrite();
            instance.addRecord(index, value);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder addRecord(
                RecordBean.Builder builderForValue) {
            copyOnWrite();
            instance.addRecord(builderForValue);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder addRecord(
                int index, RecordBean.Builder builderForValue) {
            copyOnWrite();
            instance.addRecord(index, builderForValue);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder addAllRecord(
                Iterable<? extends RecordBean> values) {
            // Copies the instance once, then appends every value in iteration order.
            copyOnWrite();
            instance.addAllRecord(values);
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder clearRecord() {
            copyOnWrite();
            instance.clearRecord();
            return this;
        }
        /**
         * <code>repeated .RecordBean Record = 2;</code>
         */
        public Builder removeRecord(int index) {
            copyOnWrite();
            instance.removeRecord(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:RecordListResponse)
    }
    /**
     * The single entry point the protobuf lite runtime calls to create, freeze, merge and parse
     * instances. The method argument decides what arg0 and arg1 hold.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecordListResponse();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing, since the string is already immutable. After this,
                // edits through the list throw.
                record_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RecordListResponse other = (RecordListResponse) arg1;
                // With the merge visitor, a non-empty IsLast from the other message replaces this
                // one, and an empty one keeps the current value.
                isLast_ = visitor.visitString(
                        !isLast_.isEmpty(), isLast_,
                        !other.isLast_.isEmpty(), other.isLast_);
                // When merging, the other message's records are appended after this message's
                // records.
                record_= visitor.visitList(record_, other.record_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // A tag packs field number × 8 + wire type, and readTag returns 0 at the
                        // end of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 × 8 + 2, which is field 1 as a length-delimited string.
                            // Invalid UTF-8 throws, and a repeated field 1 overwrites the earlier
                            // value.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                isLast_ = s;
                                break;
                            }
                            // 18 = 2 × 8 + 2, which is one embedded RecordBean. It is appended, so
                            // records keep their wire order, and the shared empty list is copied
                            // first.
                            case 18: {
                                if (!record_.isModifiable()) {
                                    record_ =
                                            GeneratedMessageLite.mutableCopy(record_);
                                }
                                record_.add(
                                        input.readMessage(RecordBean.parser(), extensionRegistry));
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept. skipField returns false
                                // for an end-group tag, which also ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped in RuntimeException because dynamicMethod declares no checked
                    // exceptions. The partly filled message is attached to the error.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O failures become an InvalidProtocolBufferException with the same
                    // message before they are wrapped.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // When the parse loop ends, there is no return, so control falls through into this
            // case.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the class, together with the volatile field, creates
                // one parser even under concurrent first use and makes it visible to every thread.
                if (PARSER == null) {
                    synchronized (RecordListResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<RecordListResponse>(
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

    // @@protoc_insertion_point(class_scope:RecordListResponse)
    private static final RecordListResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RecordListResponse();
        // Freezes the shared default so that builders, clear methods and parsers can rely on it
        // never changing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static RecordListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RecordListResponse> PARSER;

    public static Parser<RecordListResponse> parser() {
        // Goes through the GET_PARSER case, so the parser is created on the first call.
        return DEFAULT_INSTANCE.getParserForType();
    }

}
