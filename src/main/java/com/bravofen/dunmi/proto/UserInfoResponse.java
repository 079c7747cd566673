/*
 * Holds a nickname and a mobile number as two string fields and converts them to and from the
 * protobuf wire format with the lite runtime. Static parseFrom methods start from
 * DEFAULT_INSTANCE, and the library calls dynamicMethod to make a fresh instance and fill it tag
 * by tag. Builder is the only way to set fields, using copyOnWrite before each change. Empty
 * strings are not written and read back as unset.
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
 * The user's profile as v1/app/user/userinfo returns it: nickname (field 1) and mobile (field 2).
 */
public final class UserInfoResponse extends
        GeneratedMessageLite<
                UserInfoResponse, UserInfoResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:UserInfoResponse)
        UserInfoResponseOrBuilder {
    /**
     * Both fields start empty rather than null, which the getters, writeTo and getSerializedSize
     * all rely on when they call isEmpty or return the value directly.
     */
    private UserInfoResponse() {
        nickname_ = "";
        mobile_ = "";
    }

    /**
     * Field 1, read back under tag (1 << 3) | 2 = 10.
     */
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private String nickname_;

    /**
     * <code>string nickname = 1;</code>
     */
    @Override
    public String getNickname() {
        return nickname_;
    }

    /**
     * Returns a new UTF-8 ByteString on each call, built from the stored String.
     */
    @Override
    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(nickname_);
    }

    /**
     * Reachable only from Builder; a null value throws NullPointerException and leaves the old
     * nickname in place.
     */
    private void setNickname(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        nickname_ = value;
    }

    /**
     * Restores the empty default, which drops the field from the encoded output.
     */
    private void clearNickname() {
        nickname_ = getDefaultInstance().getNickname();
    }

    private void setNicknameBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 bytes are rejected here before decoding, so the field keeps its old value
        // when this throws.
        checkByteStringIsUtf8(value);
        nickname_ = value.toStringUtf8();
    }

    /**
     * Field 2, tag (2 << 3) | 2 = 18; the number is kept as text, so leading zeros and a plus sign
     * survive.
     */
    public static final int MOBILE_FIELD_NUMBER = 2;
    private String mobile_;

    /**
     * <code>string mobile = 2;</code>
     */
    @Override
    public String getMobile() {
        return mobile_;
    }

    @Override
    public ByteString getMobileBytes() {
        return ByteString.copyFromUtf8(mobile_);
    }

    private void setMobile(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        mobile_ = value;
    }

    private void clearMobile() {
        mobile_ = getDefaultInstance().getMobile();
    }

    private void setMobileBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        mobile_ = value.toStringUtf8();
    }

    /**
     * Writes nickname and then mobile, each only when non-empty; a response with both empty
     * encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!nickname_.isEmpty()) {
            output.writeString(1, getNickname());
        }
        if (!mobile_.isEmpty()) {
            output.writeString(2, getMobile());
        }
    }

    /**
     * -1 in memoizedSerializedSize means not yet computed; later calls return the stored total
     * without walking the fields.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!nickname_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getNickname());
        }
        // An 11-character mobile adds one tag byte, one length byte and 11 data bytes, so 13.
        if (!mobile_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getMobile());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * All parse methods start from DEFAULT_INSTANCE, which supplies the new instance to fill
     * through NEW_MUTABLE_INSTANCE. Bad input throws InvalidProtocolBufferException.
     */
    public static UserInfoResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfoResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfoResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several responses can be read in
     * sequence from one stream.
     */
    public static UserInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default; the prototype form then merges in the prototype's non-empty
     * fields via VISIT.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UserInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code UserInfoResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserInfoResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:UserInfoResponse)
            UserInfoResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public String getNickname() {
            return instance.getNickname();
        }

        @Override
        public ByteString getNicknameBytes() {
            return instance.getNicknameBytes();
        }

        /**
         * copyOnWrite keeps a message already built from this builder unchanged; the call then
         * goes to the private setter and returns this for chaining.
         */
        public Builder setNickname(String value) {
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }

        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }

        public Builder setNicknameBytes(ByteString value) {
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        @Override
        public String getMobile() {
            return instance.getMobile();
        }

        @Override
        public ByteString getMobileBytes() {
            return instance.getMobileBytes();
        }

        public Builder setMobile(String value) {
            copyOnWrite();
            instance.setMobile(value);
            return this;
        }

        public Builder clearMobile() {
            copyOnWrite();
            instance.clearMobile();
            return this;
        }

        public Builder setMobileBytes(ByteString value) {
            copyOnWrite();
            instance.setMobileBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:UserInfoResponse)
    }

    /**
     * The lite runtime's single hook for this type; each MethodToInvoke value below returns what
     * the library asked for, and any other value throws.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfoResponse();
            }
            // No required fields, so the non-null default instance is returned to mean
            // initialized.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merging keeps this value unless other's is non-empty: merging nickname "" into "abc"
            // keeps "abc", while merging "xyz" gives "xyz".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UserInfoResponse other = (UserInfoResponse) arg1;
                nickname_ = visitor.visitString(
                        !nickname_.isEmpty(), nickname_,
                        !other.nickname_.isEmpty(), other.nickname_);
                mobile_ = visitor.visitString(
                        !mobile_.isEmpty(), mobile_,
                        !other.mobile_.isEmpty(), other.mobile_);
                return this;
            }
            // Loops over tags until 0 marks the end of input. Tags 10 and 18 are fields 1 and 2 as
            // length-delimited strings, and a repeated tag overwrites the earlier value.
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
                                nickname_ = input.readStringRequireUtf8();
                                break;
                            }
                            case 18: {
                                mobile_ = input.readStringRequireUtf8();
                                break;
                            }
                            // Unknown tags, including a known field with another wire type, are
                            // skipped; a false from skipField (an end-group tag) stops reading.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped unchecked, with the partial message attached, because dynamicMethod
                    // declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM falls through to this case, so a finished parse returns
            // DEFAULT_INSTANCE while the data sits in this.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking on the volatile PARSER creates the parser only once, even
            // when several threads ask at the same time.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (UserInfoResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<UserInfoResponse>(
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

    // @@protoc_insertion_point(class_scope:UserInfoResponse)
    private static final UserInfoResponse DEFAULT_INSTANCE;

    static {
        // Created and frozen when the class loads; the parse methods, newBuilder and the clear
        // methods all read from it.
        DEFAULT_INSTANCE = new UserInfoResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static UserInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserInfoResponse> PARSER;

    /**
     * Reaches GET_PARSER through getParserForType and so returns the one shared parser.
     */
    public static Parser<UserInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
