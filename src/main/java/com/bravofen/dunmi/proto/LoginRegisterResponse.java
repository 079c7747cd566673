/*
 * Holds a login or registration reply as an immutable protobuf-lite message with two proto3 string
 * fields: an access token (field 1) and a user id (field 2). Code reads the fields through the
 * getters and changes them only through the nested Builder, whose public setters copy the working
 * instance before calling this class's private setters. The library drives parsing, merging,
 * freezing and builder creation by calling dynamicMethod with an operation code. writeTo and
 * getSerializedSize encode only non-empty fields. Every static parse helper starts from the shared
 * frozen default instance.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * <pre>
 **
 *后台登录、注册返回
 * </pre>
 */
public final class LoginRegisterResponse extends
        GeneratedMessageLite<LoginRegisterResponse, LoginRegisterResponse.Builder> implements
        LoginRegisterResponseOrBuilder {
    /**
     * Wire field numbers; they form the tags 10 and 18 matched in the stream parser, so changing
     * one breaks compatibility with data already encoded.
     */
    public static final int ACCESSTOKEN_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    /**
     * Shared empty, frozen prototype; getDefaultInstance, the parse helpers, newBuilder and both
     * clear methods read from it.
     */
    private static final LoginRegisterResponse DEFAULT_INSTANCE;
    /**
     * Created lazily in the GET_PARSER case; volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<LoginRegisterResponse> PARSER;

    static {
        // Built and frozen in the static initializer before any other code can reach it, so the
        // one instance can be shared across threads without being changed.
        DEFAULT_INSTANCE = new LoginRegisterResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Both fields start empty and are never null, because every setter rejects null; an empty
     * value counts as absent when writing or merging.
     */
    private String accessToken_ = "";
    private String userId_ = "";

    /**
     * Private, so new instances come only from the static initializer, the NEW_MUTABLE_INSTANCE
     * case or the builder.
     */
    private LoginRegisterResponse() {
    }

    public static LoginRegisterResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<LoginRegisterResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    @Override
    public String getAccessToken() {
        return accessToken_;
    }

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getAccessTokenBytes() {
        // Encodes a new UTF-8 ByteString on every call rather than caching one.
        return com.google.protobuf.ByteString.copyFromUtf8(accessToken_);
    }

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    private void setAccessToken(
            String value) {
        // Rejects null before assignment so the field keeps its never-null rule; reached only
        // through Builder.setAccessToken, after copyOnWrite.
        if (value == null) {
            throw new NullPointerException();
        }

        accessToken_ = value;
    }

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    private void clearAccessToken() {

        // Resets to the default instance's value, which writeTo then leaves out of the output.
        accessToken_ = getDefaultInstance().getAccessToken();
    }

    /**
     * <pre>
     *token && 用户id
     * </pre>
     * <p>
     * <code>string accessToken = 1;</code>
     */
    private void setAccessTokenBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, so the string field always decodes cleanly.
        checkByteStringIsUtf8(value);

        accessToken_ = value.toStringUtf8();
    }

    /**
     * <code>string userId = 2;</code>
     */
    @Override
    public String getUserId() {
        return userId_;
    }

    /**
     * <code>string userId = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }

    /**
     * <code>string userId = 2;</code>
     */
    private void setUserId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        userId_ = value;
    }

    /**
     * <code>string userId = 2;</code>
     */
    private void clearUserId() {

        userId_ = getDefaultInstance().getUserId();
    }

    /**
     * <code>string userId = 2;</code>
     */
    private void setUserIdBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        userId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Proto3 leaves out default values, so an empty token writes nothing and a reader cannot
        // tell empty from unset; fields are written in field-number order.
        if (!accessToken_.isEmpty()) {
            output.writeString(1, getAccessToken());
        }
        if (!userId_.isEmpty()) {
            output.writeString(2, getUserId());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the first computation, after which later calls
        // return the cached total.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!accessToken_.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes: a token
            // "abc" costs 1 + 1 + 3 = 5 bytes, and adding userId "u1" (1 + 1 + 2 = 4) gives 9.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getAccessToken());
        }
        if (!userId_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getUserId());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands the shared default instance to the GeneratedMessageLite
     * helper, which uses it as the prototype for a fresh mutable message; the overloads differ
     * only in input source and extension registry.
     */
    public static LoginRegisterResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRegisterResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginRegisterResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginRegisterResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginRegisterResponse parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRegisterResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static LoginRegisterResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRegisterResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginRegisterResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginRegisterResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance reaches the NEW_BUILDER case below; the cast is needed
        // because toBuilder returns the library's generic builder type.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginRegisterResponse prototype) {
        // mergeFrom copies the prototype's non-empty fields into the new builder through the VISIT
        // case.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Single dispatch point the protobuf-lite runtime calls for each generic operation; arg0 and
     * arg1 mean different things in each case, and an unlisted operation throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LoginRegisterResponse();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized, and this case always
                // returns one.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze, since both fields are immutable strings.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message; for each field the visitor gets
                // presence flags from isEmpty and returns the value to keep, so a merge replaces a
                // field only when the other value is non-empty. Example: merging {token "a", user
                // ""} into {token "", user "x"} gives {token "a", user "x"}.
                Visitor visitor = (Visitor) arg0;
                LoginRegisterResponse other = (LoginRegisterResponse) arg1;
                accessToken_ = visitor.visitString(
                        !accessToken_.isEmpty(), accessToken_,
                        !other.accessToken_.isEmpty(), other.accessToken_);
                userId_ = visitor.visitString(
                        !userId_.isEmpty(), userId_,
                        !other.userId_.isEmpty(), other.userId_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until end of input or an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2
                            // = 10; the string must be valid UTF-8 or parsing fails, and if the
                            // field repeats, the last value read wins.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                accessToken_ = s;
                                break;
                            }
                            // Tag 18 is (2 << 3) | 2, the userId field.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                userId_ = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // inside a RuntimeException, with setUnfinishedMessage attaching the
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException so
                        // both paths carry the same exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The unsynchronized first check avoids locking once the parser exists; the second
                // check inside the lock keeps two threads from each building one.
                if (PARSER == null) {
                    synchronized (LoginRegisterResponse.class) {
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
     * <pre>
     **
     *后台登录、注册返回
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LoginRegisterResponse, Builder> implements
            LoginRegisterResponseOrBuilder {
        // Construct using com.bravofen.dunmi.proto.LoginRegisterResponse.newBuilder()
        private Builder() {
            // Starts from the frozen default instance; copyOnWrite in each setter swaps in a
            // mutable copy before the first change, so the shared default is never modified.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         *token && 用户id
         * </pre>
         * <p>
         * <code>string accessToken = 1;</code>
         */
        @Override
        public String getAccessToken() {
            // Getters read the builder's current working instance without copying.
            return instance.getAccessToken();
        }

        /**
         * <pre>
         *token && 用户id
         * </pre>
         * <p>
         * <code>string accessToken = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getAccessTokenBytes() {
            return instance.getAccessTokenBytes();
        }

        /**
         * <pre>
         *token && 用户id
         * </pre>
         * <p>
         * <code>string accessToken = 1;</code>
         */
        public Builder setAccessToken(
                String value) {
            // copyOnWrite runs before the private setter, so a message already returned by build()
            // is not changed by later builder calls; a null value still throws, after the copy.
            copyOnWrite();
            instance.setAccessToken(value);
            return this;
        }

        /**
         * <pre>
         *token && 用户id
         * </pre>
         * <p>
         * <code>string accessToken = 1;</code>
         */
        public Builder clearAccessToken() {
            copyOnWrite();
            instance.clearAccessToken();
            return this;
        }

        /**
         * <pre>
         *token && 用户id
         * </pre>
         * <p>
         * <code>string accessToken = 1;</code>
         */
        public Builder setAccessTokenBytes(
                com.google.protobuf.ByteString value) {
            // Bytes that are not valid UTF-8 are rejected by the instance's setter.
            copyOnWrite();
            instance.setAccessTokenBytes(value);
            return this;
        }

        /**
         * <code>string userId = 2;</code>
         */
        @Override
        public String getUserId() {
            return instance.getUserId();
        }

        /**
         * <code>string userId = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getUserIdBytes() {
            return instance.getUserIdBytes();
        }

        /**
         * <code>string userId = 2;</code>
         */
        public Builder setUserId(
                String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        /**
         * <code>string userId = 2;</code>
         */
        public Builder clearUserId() {
            copyOnWrite();
            instance.clearUserId();
            return this;
        }

        /**
         * <code>string userId = 2;</code>
         */
        public Builder setUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserIdBytes(value);
            return this;
        }
    }
}
