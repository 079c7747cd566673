/*
 * Holds a protobuf lite message with three text fields (status, timestamp, thumb) and a repeated
 * list of RecordMedia entries, and converts it to and from the wire format. Reads go straight to
 * the fields. All changes go through the nested Builder, which copies its working instance when
 * needed and then calls the private setters here. Serialization writes fields 1 to 4 in number
 * order and skips empty strings, and getSerializedSize applies the same rules so the two agree.
 * Parsing enters through the static parseFrom overloads, which hand DEFAULT_INSTANCE to the
 * library; the library then calls dynamicMethod to create, fill and freeze a new instance.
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

public final class RecordDetailsResponse extends
        GeneratedMessageLite<RecordDetailsResponse, RecordDetailsResponse.Builder> implements
        RecordDetailsResponseOrBuilder {
    /**
     * Wire field numbers. Each tag in the parse loop is the field number times 8 plus wire type 2,
     * so field 4 gives 34.
     */
    public static final int MEDIA_FIELD_NUMBER = 4;
    public static final int STATUS_FIELD_NUMBER = 1;
    public static final int THUMB_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    /**
     * Shared empty message. It serves as the parse prototype, the starting point for every Builder
     * and the source of the clear* defaults; the static block freezes it.
     */
    private static final RecordDetailsResponse DEFAULT_INSTANCE = new RecordDetailsResponse();
    /**
     * Created lazily under the class lock in GET_PARSER. It is volatile so the unlocked first
     * check sees a fully built parser.
     */
    private static volatile Parser<RecordDetailsResponse> PARSER;
    /**
     * Only touched in VISIT, which ORs in the other message's bits during a merge.
     */
    private int bitField0_;
    /**
     * Starts as an immutable empty list. ensureMediaIsMutable and the parse loop swap in a
     * modifiable copy before the first change.
     */
    private Internal.ProtobufList<RecordMedia> media_;
    private String status_;
    private String thumb_;
    private String timestamp_;

    /**
     * Every string starts empty rather than null, which the isEmpty checks in writeTo,
     * getSerializedSize and VISIT depend on.
     */
    private RecordDetailsResponse() {
        this.status_ = "";
        this.timestamp_ = "";
        this.thumb_ = "";
        this.media_ = emptyProtobufList();
    }

    public String getStatus() {
        return this.status_;
    }

    /**
     * Encodes the current string on each call; nothing is cached.
     */
    public ByteString getStatusBytes() {
        return ByteString.copyFromUtf8(this.status_);
    }

    /**
     * Private, so only the Builder can change a field after its copyOnWrite. Rejecting null keeps
     * every string field non-null.
     */
    private void setStatus(String value) {
        if (value != null) {
            this.status_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, the empty string, which writeTo then leaves out.
     */
    private void clearStatus() {
        this.status_ = getDefaultInstance().getStatus();
    }

    /**
     * Checks the bytes as UTF-8 before decoding, so invalid input fails here instead of being
     * stored.
     */
    private void setStatusBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.status_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getTimestamp() {
        return this.timestamp_;
    }

    public ByteString getTimestampBytes() {
        return ByteString.copyFromUtf8(this.timestamp_);
    }

    private void setTimestamp(String value) {
        if (value != null) {
            this.timestamp_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTimestamp() {
        this.timestamp_ = getDefaultInstance().getTimestamp();
    }

    private void setTimestampBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.timestamp_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public String getThumb() {
        return this.thumb_;
    }

    public ByteString getThumbBytes() {
        return ByteString.copyFromUtf8(this.thumb_);
    }

    private void setThumb(String value) {
        if (value != null) {
            this.thumb_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearThumb() {
        this.thumb_ = getDefaultInstance().getThumb();
    }

    private void setThumbBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.thumb_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public List<RecordMedia> getMediaList() {
        return this.media_;
    }

    public List<? extends RecordMediaOrBuilder> getMediaOrBuilderList() {
        return this.media_;
    }

    public int getMediaCount() {
        return this.media_.size();
    }

    /**
     * Throws for an index outside 0 to getMediaCount()-1.
     */
    public RecordMedia getMedia(int index) {
        return this.media_.get(index);
    }

    public RecordMediaOrBuilder getMediaOrBuilder(int index) {
        return this.media_.get(index);
    }

    /**
     * The list may be the frozen empty list or one frozen by MAKE_IMMUTABLE, and adding to either
     * would throw. A modifiable copy therefore replaces it first.
     */
    private void ensureMediaIsMutable() {
        if (!this.media_.isModifiable()) {
            this.media_ = GeneratedMessageLite.mutableCopy(this.media_);
        }
    }

    private void setMedia(int index, RecordMedia value) {
        if (value != null) {
            ensureMediaIsMutable();
            this.media_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * The builder is built at call time, so later edits to that builder do not reach this list.
     */
    private void setMedia(int index, RecordMedia.Builder builderForValue) {
        ensureMediaIsMutable();
        this.media_.set(index, builderForValue.build());
    }

    private void addMedia(RecordMedia value) {
        if (value != null) {
            ensureMediaIsMutable();
            this.media_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addMedia(int index, RecordMedia value) {
        if (value != null) {
            ensureMediaIsMutable();
            this.media_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void addMedia(RecordMedia.Builder builderForValue) {
        ensureMediaIsMutable();
        this.media_.add(builderForValue.build());
    }

    private void addMedia(int index, RecordMedia.Builder builderForValue) {
        ensureMediaIsMutable();
        this.media_.add(index, builderForValue.build());
    }

    private void addAllMedia(Iterable<? extends RecordMedia> values) {
        ensureMediaIsMutable();
        AbstractMessageLite.addAll(values, this.media_);
    }

    /**
     * Puts the empty list back instead of clearing in place, so no copy is made.
     */
    private void clearMedia() {
        this.media_ = emptyProtobufList();
    }

    /**
     * Later entries shift down by one. An index outside 0 to size-1 throws from the list.
     */
    private void removeMedia(int index) {
        ensureMediaIsMutable();
        this.media_.remove(index);
    }

    /**
     * Writes fields in number order and skips empty strings as default values. A message with only
     * status "ok" emits tag 10, length 2 and the two bytes, 4 bytes in all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.status_.isEmpty()) {
            output.writeString(1, getStatus());
        }
        if (!this.timestamp_.isEmpty()) {
            output.writeString(2, getTimestamp());
        }
        if (!this.thumb_.isEmpty()) {
            output.writeString(3, getThumb());
        }
        // Each media entry becomes its own length-delimited field 4 record in list order, so the
        // order survives a round trip.
        for (int i = 0; i < this.media_.size(); i++) {
            output.writeMessage(4, this.media_.get(i));
        }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed. The checks
     * below must match writeTo exactly, or length prefixes written for this message would not fit
     * its bytes; for the "ok" example this returns 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.status_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getStatus());
        }
        if (!this.timestamp_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getTimestamp());
        }
        if (!this.thumb_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getThumb());
        }
        for (int i = 0; i < this.media_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, this.media_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE so the library can obtain a fresh mutable
     * instance from it through dynamicMethod.
     */
    public static RecordDetailsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordDetailsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RecordDetailsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RecordDetailsResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordDetailsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another on one stream.
     */
    public static RecordDetailsResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordDetailsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RecordDetailsResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RecordDetailsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the empty default and merges the prototype in. Through VISIT, this copies the
     * prototype's non-empty strings and adds its media entries.
     */
    public static Builder newBuilder(RecordDetailsResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Single entry point the protobuf lite runtime calls to create, freeze, merge, parse and look
     * up the parser. Cases that break fall through to return DEFAULT_INSTANCE.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordDetailsResponse();
            // No field is required, so a non-null result is returned to report the message as
            // initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the list needs freezing, because the string fields are already immutable.
            case MAKE_IMMUTABLE:
                this.media_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // The visitor decides each string field from whether each side is non-empty.
                // During a merge, a non-empty value in other replaces this one, and the visitor
                // combines the two media lists.
                Visitor visitor = (Visitor) arg0;
                RecordDetailsResponse other = (RecordDetailsResponse) arg1;
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !other.status_.isEmpty(), other.status_);
                this.timestamp_ = visitor.visitString(!this.timestamp_.isEmpty(), this.timestamp_, !other.timestamp_.isEmpty(), other.timestamp_);
                this.thumb_ = visitor.visitString(!this.thumb_.isEmpty(), this.thumb_, !other.thumb_.isEmpty(), other.thumb_);
                this.media_ = visitor.visitList(this.media_, other.media_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times 8 plus the wire type, so 10, 18, 26 and
                        // 34 are fields 1 to 4 with type 2 (length-delimited). A tag of 0 means
                        // end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If a string field appears more than once, each occurrence overwrites
                            // the last, so the final value read wins.
                            this.status_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.timestamp_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.thumb_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            // The instance may still hold the frozen empty list, so it is copied
                            // before the first append.
                            if (!this.media_.isModifiable()) {
                                this.media_ = GeneratedMessageLite.mutableCopy(this.media_);
                            }
                            this.media_.add(input.readMessage(RecordMedia.parser(), extensionRegistryLite));
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both failure kinds are wrapped in RuntimeException with this partly
                        // filled instance attached. A plain IOException is first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: once PARSER is set, the volatile read skips the lock.
                // The second check stops two threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (RecordDetailsResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static RecordDetailsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecordDetailsResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Freezes the shared default before any Builder or parser uses it, since each of them
        // starts from it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Holds a working instance. Each mutator calls copyOnWrite first, so a message already
     * returned by build() is not changed by later edits, and then delegates to the private setter
     * of the same name.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<RecordDetailsResponse, Builder> implements RecordDetailsResponseOrBuilder {
        private Builder() {
            super(RecordDetailsResponse.DEFAULT_INSTANCE);
        }

        public String getStatus() {
            return this.instance.getStatus();
        }

        public ByteString getStatusBytes() {
            return this.instance.getStatusBytes();
        }

        public Builder setStatus(String value) {
            copyOnWrite();
            this.instance.setStatus(value);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            this.instance.clearStatus();
            return this;
        }

        public Builder setStatusBytes(ByteString value) {
            copyOnWrite();
            this.instance.setStatusBytes(value);
            return this;
        }

        public String getTimestamp() {
            return this.instance.getTimestamp();
        }

        public ByteString getTimestampBytes() {
            return this.instance.getTimestampBytes();
        }

        public Builder setTimestamp(String value) {
            copyOnWrite();
            this.instance.setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            this.instance.clearTimestamp();
            return this;
        }

        public Builder setTimestampBytes(ByteString value) {
            copyOnWrite();
            this.instance.setTimestampBytes(value);
            return this;
        }

        public String getThumb() {
            return this.instance.getThumb();
        }

        public ByteString getThumbBytes() {
            return this.instance.getThumbBytes();
        }

        public Builder setThumb(String value) {
            copyOnWrite();
            this.instance.setThumb(value);
            return this;
        }

        public Builder clearThumb() {
            copyOnWrite();
            this.instance.clearThumb();
            return this;
        }

        public Builder setThumbBytes(ByteString value) {
            copyOnWrite();
            this.instance.setThumbBytes(value);
            return this;
        }

        public List<RecordMedia> getMediaList() {
            // Wrapped as unmodifiable so callers cannot edit the list without going through
            // copyOnWrite.
            return Collections.unmodifiableList(this.instance.getMediaList());
        }

        public int getMediaCount() {
            return this.instance.getMediaCount();
        }

        public RecordMedia getMedia(int index) {
            return this.instance.getMedia(index);
        }

        public Builder setMedia(int index, RecordMedia value) {
            copyOnWrite();
            this.instance.setMedia(index, value);
            return this;
        }

        public Builder setMedia(int index, RecordMedia.Builder builderForValue) {
            copyOnWrite();
            this.instance.setMedia(index, builderForValue);
            return this;
        }

        public Builder addMedia(RecordMedia value) {
            copyOnWrite();
            this.instance.addMedia(value);
            return this;
        }

        public Builder addMedia(int index, RecordMedia value) {
            copyOnWrite();
            this.instance.addMedia(index, value);
            return this;
        }

        public Builder addMedia(RecordMedia.Builder builderForValue) {
            copyOnWrite();
            this.instance.addMedia(builderForValue);
            return this;
        }

        public Builder addMedia(int index, RecordMedia.Builder builderForValue) {
            copyOnWrite();
            this.instance.addMedia(index, builderForValue);
            return this;
        }

        public Builder addAllMedia(Iterable<? extends RecordMedia> values) {
            copyOnWrite();
            this.instance.addAllMedia(values);
            return this;
        }

        public Builder clearMedia() {
            copyOnWrite();
            this.instance.clearMedia();
            return this;
        }

        public Builder removeMedia(int index) {
            copyOnWrite();
            this.instance.removeMedia(index);
            return this;
        }
    }
}
