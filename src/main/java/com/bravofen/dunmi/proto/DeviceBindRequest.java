/*
 * Holds a protobuf message with an unsigned 32-bit version and three byte-string fields, and
 * converts it to and from the wire format. Callers read values through the public getters. Outside
 * code changes fields only through the nested Builder, whose setters call copyOnWrite and then the
 * message's private setters. writeTo and getSerializedSize skip fields still at their defaults.
 * Parsing enters through the static parseFrom overloads and ends in dynamicMethod's
 * MERGE_FROM_STREAM case, which reads tags one at a time into the fields.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Protobuf type {@code DeviceBindRequest}
 */
public  final class DeviceBindRequest extends
        GeneratedMessageLite<DeviceBindRequest,
            DeviceBindRequest.Builder> implements
        DeviceBindRequestOrBuilder {
    /**
     * Byte fields start as ByteString.EMPTY rather than null, so writeTo, getSerializedSize and
     * VISIT can call isEmpty or compare without null checks; version_ starts at Java's default of
     * 0.
     */
    private DeviceBindRequest() {
        bindId_ = ByteString.EMPTY;
        bindKey_ = ByteString.EMPTY;
        bindKeyNonce_ = ByteString.EMPTY;
    }
    /**
     * These field numbers are the ones writeTo passes on the wire; MERGE_FROM_STREAM's case labels
     * encode them as number << 3 | wire type.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Holds a uint32 in a Java int, so values above 2147483647 read back negative here, while
     * writeUInt32 still encodes the bit pattern as an unsigned varint.
     */
    private int version_;
    /**
     * <code>uint32 version = 1;</code>
     */
    @Override
    public int getVersion() {
        return version_;
    }
    /**
     * <code>uint32 version = 1;</code>
     */
    private void setVersion(int value) {

        version_ = value;
    }
    /**
     * <code>uint32 version = 1;</code>
     */
    private void clearVersion() {

        version_ = 0;
    }

    public static final int BIND_ID_FIELD_NUMBER = 2;
    private ByteString bindId_;
    /**
     * <code>bytes bind_id = 2;</code>
     */
    @Override
    public ByteString getBindId() {
        return bindId_;
    }
    /**
     * <code>bytes bind_id = 2;</code>
     */
    private void setBindId(ByteString value) {
        // Rejecting null keeps a ByteString in the field for the isEmpty calls in writeTo and
        // getSerializedSize; callers reset the field with clearBindId instead.
        if (value == null) {
            throw new NullPointerException();
        }

        bindId_ = value;
    }
    /**
     * <code>bytes bind_id = 2;</code>
     */
    private void clearBindId() {

        // Resets to the default instance's value, which the private constructor set to
        // ByteString.EMPTY, so writeTo omits field 2 again.
        bindId_ = getDefaultInstance().getBindId();
    }

    public static final int BIND_KEY_FIELD_NUMBER = 3;
    private ByteString bindKey_;
    /**
     * <code>bytes bind_key = 3;</code>
     */
    @Override
    public ByteString getBindKey() {
        return bindKey_;
    }
    /**
     * <code>bytes bind_key = 3;</code>
     */
    private void setBindKey(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        bindKey_ = value;
    }
    /**
     * <code>bytes bind_key = 3;</code>
     */
    private void clearBindKey() {

        bindKey_ = getDefaultInstance().getBindKey();
    }

    public static final int BIND_KEY_NONCE_FIELD_NUMBER = 4;
    private ByteString bindKeyNonce_;
    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    @Override
    public ByteString getBindKeyNonce() {
        return bindKeyNonce_;
    }
    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    private void setBindKeyNonce(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        bindKeyNonce_ = value;
    }
    /**
     * <code>bytes bind_key_nonce = 4;</code>
     */
    private void clearBindKeyNonce() {

        bindKeyNonce_ = getDefaultInstance().getBindKeyNonce();
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order and only when non-default, so version
        // 0 and empty byte strings produce no bytes and a reader cannot tell them from absent
        // fields; an all-default message serializes to zero bytes.
        if (version_ != 0) {
            output.writeUInt32(1, version_);
        }
        if (!bindId_.isEmpty()) {
            output.writeBytes(2, bindId_);
        }
        if (!bindKey_.isEmpty()) {
            output.writeBytes(3, bindKey_);
        }
        if (!bindKeyNonce_.isEmpty()) {
            output.writeBytes(4, bindKeyNonce_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first call computes the size; later calls
        // return the cached number.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Each term is tag plus payload: version 300 costs 1 tag byte plus a 2-byte varint = 3,
        // and a 16-byte bind id costs 1 tag byte, 1 length byte and 16 data bytes = 18, for 21 in
        // all.
        size = 0;
        if (version_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, version_);
        }
        if (!bindId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, bindId_);
        }
        if (!bindKey_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, bindKey_);
        }
        if (!bindKeyNonce_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, bindKeyNonce_);
        }
        // Nothing in this class resets the cache, so this relies on fields not changing after the
        // size is first computed.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the type to build, and the
     * library fills the fields through dynamicMethod; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static DeviceBindRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DeviceBindRequest parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceBindRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static DeviceBindRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DeviceBindRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DeviceBindRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can be read in turn from one stream.
     */
    public static DeviceBindRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DeviceBindRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DeviceBindRequest parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static DeviceBindRequest parseFrom(
            CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(DeviceBindRequest prototype) {
        // Starts from the defaults and merges the prototype in, so its non-default fields are
        // copied and the prototype itself is left unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code DeviceBindRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    DeviceBindRequest, Builder> implements
            DeviceBindRequestOrBuilder {
        // Construct using DeviceBindRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 version = 1;</code>
         */
        @Override
        public int getVersion() {
            return instance.getVersion();
        }
        /**
         * <code>uint32 version = 1;</code>
         */
        public Builder setVersion(int value) {
            // copyOnWrite runs before each change so a message already returned by build() keeps
            // its values; the message's private setter then does the write, including any null
            // check.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }
        /**
         * <code>uint32 version = 1;</code>
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <code>bytes bind_id = 2;</code>
         */
        @Override
        public ByteString getBindId() {
            return instance.getBindId();
        }
        /**
         * <code>bytes bind_id = 2;</code>
         */
        public Builder setBindId(ByteString value) {
            copyOnWrite();
            instance.setBindId(value);
            return this;
        }
        /**
         * <code>bytes bind_id = 2;</code>
         */
        public Builder clearBindId() {
            copyOnWrite();
            instance.clearBindId();
            return this;
        }

        /**
         * <code>bytes bind_key = 3;</code>
         */
        @Override
        public ByteString getBindKey() {
            return instance.getBindKey();
        }
        /**
         * <code>bytes bind_key = 3;</code>
         */
        public Builder setBindKey(ByteString value) {
            copyOnWrite();
            instance.setBindKey(value);
            return this;
        }
        /**
         * <code>bytes bind_key = 3;</code>
         */
        public Builder clearBindKey() {
            copyOnWrite();
            instance.clearBindKey();
            return this;
        }

        /**
         * <code>bytes bind_key_nonce = 4;</code>
         */
        @Override
        public ByteString getBindKeyNonce() {
            return instance.getBindKeyNonce();
        }
        /**
         * <code>bytes bind_key_nonce = 4;</code>
         */
        public Builder setBindKeyNonce(ByteString value) {
            copyOnWrite();
            instance.setBindKeyNonce(value);
            return this;
        }
        /**
         * <code>bytes bind_key_nonce = 4;</code>
         */
        public Builder clearBindKeyNonce() {
            copyOnWrite();
            instance.clearBindKeyNonce();
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library calls this with a MethodToInvoke to create instances and builders, merge,
        // parse, and fetch the default or the parser; arg0 and arg1 mean different things in each
        // case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DeviceBindRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The message has only scalar and ByteString fields, so there is no mutable member
                // to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DeviceBindRequest other = (DeviceBindRequest) arg1;
                // For each field the visitor gets this message's and the other message's value,
                // each with a flag for whether it is non-default (version nonzero, bytes not the
                // EMPTY instance), and returns the value to keep.
                version_ = visitor.visitInt(version_ != 0, version_,
                        other.version_ != 0, other.version_);
                bindId_ = visitor.visitByteString(bindId_ != ByteString.EMPTY, bindId_,
                        other.bindId_ != ByteString.EMPTY, other.bindId_);
                bindKey_ = visitor.visitByteString(bindKey_ != ByteString.EMPTY, bindKey_,
                        other.bindKey_ != ByteString.EMPTY, other.bindKey_);
                bindKeyNonce_ = visitor.visitByteString(bindKeyNonce_ != ByteString.EMPTY, bindKeyNonce_,
                        other.bindKeyNonce_ != ByteString.EMPTY, other.bindKeyNonce_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Loops until readTag returns 0 at end of input or an unknown tag cannot be
                // skipped; a field that appears twice keeps the last value read.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            switch (tag) {
                                // Tag = field number << 3 | wire type, so 8 = 1 << 3 | 0 is field
                                // 1 as a varint.
                                case 8: {

                                    version_ = input.readUInt32();
                                    break;
                                }
                                // 18 = 2 << 3 | 2: field 2, length-delimited; readBytes reads a
                                // length and then that many bytes.
                                case 18: {

                                    bindId_ = input.readBytes();
                                    break;
                                }
                                // 26 = 3 << 3 | 2, field 3, length-delimited.
                                case 26: {

                                    bindKey_ = input.readBytes();
                                    break;
                                }
                                // 34 = 4 << 3 | 2, field 4, length-delimited.
                                case 34: {

                                    bindKeyNonce_ = input.readBytes();
                                    break;
                                }
                                // Other field numbers or wire types are skipped rather than kept;
                                // skipField returns false on an end-group tag, which stops the
                                // loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so failures are rethrown
                        // unchecked with this partly filled message attached; an IOException is
                        // first turned into an InvalidProtocolBufferException with the same
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to here once its loop ends, so that case also
            // returns the default instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read without the lock, and the
                // second check under the class lock makes sure only one parser is created when
                // threads race.
                if (PARSER == null) {    synchronized (DeviceBindRequest.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * One shared default is handed to every parseFrom and newBuilder and returned by
     * getDefaultInstance; the static block freezes it before any use.
     */
    private static final DeviceBindRequest DEFAULT_INSTANCE = new DeviceBindRequest();
    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static DeviceBindRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<DeviceBindRequest> PARSER;

    public static com.google.protobuf.Parser<DeviceBindRequest> parser() {
        // getParserForType goes through dynamicMethod's GET_PARSER case, so the parser is built on
        // the first call and reused afterwards.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
