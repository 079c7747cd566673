/*
 * Immutable protobuf-lite message holding a single nickname string. Callers build it through the
 * nested Builder, whose setters first copy the builder's instance and then call the message's
 * private setters. writeTo and getSerializedSize encode the nickname only when it is non-empty.
 * The static parse methods rely on the library calling back into dynamicMethod, which reads tags
 * from the stream into a fresh instance. A frozen DEFAULT_INSTANCE and a lazily created PARSER are
 * shared by all callers.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

public final class UserInfoRequest extends
        GeneratedMessageLite<
                UserInfoRequest, UserInfoRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:UserInfoRequest)
        UserInfoRequestOrBuilder {
    /**
     * The nickname starts as "" so the isEmpty checks in writeTo, getSerializedSize and the visit
     * never meet null. Every instance, DEFAULT_INSTANCE included, is created here.
     */
    private UserInfoRequest() {
        nickname_ = "";
    }

    /**
     * Must match the field number given to writeString and the tag 10 matched in
     * MERGE_FROM_STREAM.
     */
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private String nickname_;

    @Override
    public String getNickname() {
        return nickname_;
    }

    /**
     * Encodes the String on every call, allocating a new ByteString of its UTF-8 bytes each time.
     */
    @Override
    public com.google.protobuf.ByteString
    getNicknameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nickname_);
    }

    /**
     * Private and reached only from the Builder after copyOnWrite. Null throws
     * NullPointerException, and "" is stored and later treated as unset.
     */
    private void setNickname(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        nickname_ = value;
    }

    /**
     * Resets to the default instance's nickname, which the constructor set to "".
     */
    private void clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
    }

    /**
     * checkByteStringIsUtf8 rejects malformed UTF-8 before decoding, so bad bytes leave nickname_
     * unchanged.
     */
    private void setNicknameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        nickname_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // An empty nickname writes nothing, so a default request serializes to zero bytes.
        if (!nickname_.isEmpty()) {
            output.writeString(1, getNickname());
        }
    }

    /**
     * Uses the same isEmpty condition as writeTo so the precomputed length matches the bytes
     * actually written. Example: "abcd" costs 1 tag byte + 1 length byte + 4 data bytes = 6 bytes.
     * Non-ASCII characters count by their UTF-8 byte length.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // The value -1 means not yet computed. The cached size is reused because a message does
        // not change after the Builder hands it out.
        if (size != -1) return size;

        size = 0;
        if (!nickname_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getNickname());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype. The
     * library makes a fresh instance and fills it through MERGE_FROM_STREAM.
     */
    public static UserInfoRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserInfoRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static UserInfoRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UserInfoRequest parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one message, for streams holding
     * several messages in a row.
     */
    public static UserInfoRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoRequest parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static UserInfoRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE, so the nickname is "" until it is set.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }


    /**
     * A non-empty nickname in prototype is copied over the default through the VISIT case; an
     * empty one leaves it at "".
     */
    public static Builder newBuilder(
            UserInfoRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UserInfoRequest}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserInfoRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:UserInfoRequest)
            UserInfoRequestOrBuilder {
        // Construct using UserInfoRequest.newBuilder()
        private Builder() {
            // Begins pointing at the shared DEFAULT_INSTANCE. copyOnWrite gives the builder its
            // own copy before the first change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string nickname = 1;</code>
         */
        @Override
        public String getNickname() {
            return instance.getNickname();
        }

        /**
         * <code>optional string nickname = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }

        /**
         * <code>optional string nickname = 1;</code>
         */
        public Builder setNickname(
                String value) {
            // copyOnWrite must precede the instance setter, or the write would change a shared or
            // already-built message.
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }

        /**
         * <code>optional string nickname = 1;</code>
         */
        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }

        /**
         * <code>optional string nickname = 1;</code>
         */
        public Builder setNicknameBytes(
                com.google.protobuf.ByteString value) {
            // Invalid UTF-8 fails inside the instance setter after the copy is made, and the
            // nickname keeps its old value.
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UserInfoRequest)
    }

    /**
     * The library base class routes instance creation, builder creation, merging, stream parsing,
     * the default instance and the parser through this switch. Any other request throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfoRequest();
            }
            // A non-null result reports the message as initialized. It has no required field, so
            // the answer does not depend on the nickname.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There is nothing to freeze, because the only field is an immutable String.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UserInfoRequest other = (UserInfoRequest) arg1;
                // Presence is computed as non-empty, so under merging an empty nickname in other
                // never replaces a set one here. Example: "x" merged with "" stays "x", while "x"
                // merged with "y" becomes "y".
                nickname_ = visitor.visitString(!nickname_.isEmpty(), nickname_,
                        !other.nickname_.isEmpty(), other.nickname_);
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
                        // readTag returns 0 at the end of input, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and discarded. skipField returns
                                // false on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is 1 << 3 | 2: field 1, length-delimited.
                            // readStringRequireUtf8 rejects malformed UTF-8. If the field appears
                            // more than once, the last value wins.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                nickname_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so the parse failure is
                    // wrapped unchecked. The partly read message travels with it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // A plain I/O error is converted to InvalidProtocolBufferException first, so
                    // callers find one exception type inside the wrapper.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // falls through to return the default instance
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked creation: the first caller builds the parser under the class lock and
            // publishes it through the volatile PARSER. The re-read inside synchronized stops a
            // second thread from building another.
            case GET_PARSER: {
                com.google.protobuf.Parser<UserInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserInfoRequest>(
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


    // @@protoc_insertion_point(class_scope:UserInfoRequest)
    private static final UserInfoRequest DEFAULT_INSTANCE = new UserInfoRequest();

    static {
        // The frozen default can be shared by every caller and serve as the builders' starting
        // point without being changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request fills it in.
     */
    private static volatile com.google.protobuf.Parser<UserInfoRequest> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case above.
     */
    public static com.google.protobuf.Parser<UserInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
