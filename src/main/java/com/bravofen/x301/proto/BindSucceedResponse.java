/*
 * Holds the reply to a successful bind as an immutable protobuf-lite message with two fields: raw
 * bytes as field 1 and a UTF-8 string as field 2. Callers get instances by parsing with the static
 * parseFrom overloads or by filling a Builder, which copies the message on write and then calls
 * the private mutators here. writeTo and getSerializedSize leave out any field still holding its
 * empty default. Parsing runs through the MERGE_FROM_STREAM branch of dynamicMethod, and the
 * single DEFAULT_INSTANCE serves as prototype for parsing, builders and clearing.
 */
package com.bravofen.x301.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class BindSucceedResponse extends
        GeneratedMessageLite<BindSucceedResponse, BindSucceedResponse.Builder> implements
        BindSucceedResponseOrBuilder {
    /**
     * writeTo and the parse loop use the numbers 1 and 2 literally, so changing one of these
     * constants alone does not change the encoding.
     */
    public static final int BIND_ID_FIELD_NUMBER = 1;
    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Shared empty message that is frozen once. It is the parser prototype, the base every Builder
     * starts from, and the source of defaults for the clear methods.
     */
    private static final BindSucceedResponse DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request. It is volatile so that the double-checked locking
     * there hands other threads a fully built parser.
     */
    private static volatile Parser<BindSucceedResponse> PARSER;
    /**
     * Both fields start empty rather than null, and the setters reject null, so writeTo and
     * getSerializedSize can call isEmpty without a null check.
     */
    private ByteString bindId_;
    private String userId_;

    static {
        DEFAULT_INSTANCE = new BindSucceedResponse();
        // Freezing the shared instance lets it be handed out freely; a Builder copies it before
        // its first write.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private BindSucceedResponse() {
        this.bindId_ = ByteString.EMPTY;
        this.userId_ = "";
    }

    public ByteString getBindId() {
        return this.bindId_;
    }

    /**
     * Private, so only the Builder reaches it, after copyOnWrite. Null throws NullPointerException
     * and leaves the field as it was. An empty ByteString is accepted and makes writeTo skip field
     * 1.
     */
    private void setBindId(ByteString value) {
        if (value != null) {
            this.bindId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Resets to the default instance's value, which is ByteString.EMPTY, so field 1 drops out of
     * the encoding.
     */
    private void clearBindId() {
        this.bindId_ = getDefaultInstance().getBindId();
    }

    public String getUserId() {
        return this.userId_;
    }

    public ByteString getUserIdBytes() {
        return ByteString.copyFromUtf8(this.userId_);
    }

    private void setUserId(String value) {
        if (value != null) {
            this.userId_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearUserId() {
        this.userId_ = getDefaultInstance().getUserId();
    }

    /**
     * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 by throwing before the field
     * changes; valid bytes are stored as a decoded String.
     */
    private void setUserIdBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.userId_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Writes only non-empty fields, in field-number order. An all-empty message writes zero bytes,
     * and parsing zero bytes gives back an equal empty message.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.bindId_.isEmpty()) {
            output.writeBytes(1, this.bindId_);
        }
        if (!this.userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
    }

    /**
     * Caches the byte count writeTo will produce in memoizedSerializedSize, where -1 means not yet
     * computed. Example: a 4-byte bindId costs 1 tag byte + 1 length byte + 4 = 6, and userId
     * "abc" costs 1 + 1 + 3 = 5, for a total of 11. The cache relies on the message staying
     * unchanged once built.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.bindId_.isEmpty()) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.bindId_);
        }
        if (!this.userId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUserId());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parse overload passes DEFAULT_INSTANCE as prototype to GeneratedMessageLite. Malformed
     * input surfaces as InvalidProtocolBufferException, or as IOException for streams.
     */
    public static BindSucceedResponse parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BindSucceedResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BindSucceedResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BindSucceedResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BindSucceedResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BindSucceedResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read in turn from one stream.
     */
    public static BindSucceedResponse parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BindSucceedResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BindSucceedResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BindSucceedResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BindSucceedResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * GeneratedMessageLite routes its generic operations through this switch: new instances,
     * builders, field merging, stream parsing, the default instance and the parser.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BindSucceedResponse();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Merges other into this one field at a time. Under the merge visitor, other's value
            // replaces this one only when other's field is non-empty.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                BindSucceedResponse other = (BindSucceedResponse) arg1;
                this.bindId_ = visitor
                        .visitByteString(this.bindId_ != ByteString.EMPTY, this.bindId_,
                                other.bindId_ != ByteString.EMPTY, other.bindId_);
                this.userId_ = visitor
                        .visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(),
                                other.userId_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            // A tag is the field number shifted left 3, or-ed with the wire type: 10 = (1 << 3) |
            // 2 is bindId as length-delimited bytes, and 18 = (2 << 3) | 2 is userId. A zero tag
            // means end of input. Unknown tags are skipped, skipField returning false ends the
            // loop, and a repeated tag overwrites the earlier value.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                } else {
                                    // Bytes that are not valid UTF-8 make this throw
                                    // InvalidProtocolBufferException, which the catch below wraps.
                                    this.userId_ = input.readStringRequireUtf8();
                                    continue;
                                }
                            } else {
                                this.bindId_ = input.readBytes();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException
                        // with the same text, so the wrapper always carries one error type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(
                                                this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The unlocked read skips synchronization once PARSER exists, and the recheck
                // under the class lock keeps concurrent first calls from each creating a parser.
                if (PARSER == null) {
                    synchronized (BindSucceedResponse.class) {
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

    public static BindSucceedResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BindSucceedResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Keeps a working copy in instance. copyOnWrite duplicates it before a change when needed, so
     * messages already built are left as they were. Setters return this for chaining.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<BindSucceedResponse, Builder> implements
            BindSucceedResponseOrBuilder {
        private Builder() {
            super(BindSucceedResponse.DEFAULT_INSTANCE);
        }

        public ByteString getBindId() {
            return this.instance.getBindId();
        }

        public Builder setBindId(ByteString value) {
            copyOnWrite();
            this.instance.setBindId(value);
            return this;
        }

        public Builder clearBindId() {
            copyOnWrite();
            this.instance.clearBindId();
            return this;
        }

        public String getUserId() {
            return this.instance.getUserId();
        }

        public ByteString getUserIdBytes() {
            return this.instance.getUserIdBytes();
        }

        public Builder setUserId(String value) {
            copyOnWrite();
            this.instance.setUserId(value);
            return this;
        }

        public Builder clearUserId() {
            copyOnWrite();
            this.instance.clearUserId();
            return this;
        }

        public Builder setUserIdBytes(ByteString value) {
            copyOnWrite();
            this.instance.setUserIdBytes(value);
            return this;
        }
    }
}
