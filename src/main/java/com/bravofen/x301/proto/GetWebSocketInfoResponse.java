/*
 * Holds a token string, an unsigned 64-bit timeout and a URL string as an immutable protobuf-lite
 * message, under field numbers 1, 2 and 3. Instances come from the static parseFrom overloads or
 * from a Builder, which copies the message on write and then calls the private setters. writeTo
 * and getSerializedSize leave out fields still at their default (empty string or zero). The
 * MERGE_FROM_STREAM branch of dynamicMethod decodes the same three tags, and DEFAULT_INSTANCE is
 * the shared prototype for parsing, builders and clearing.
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

public final class GetWebSocketInfoResponse extends
        GeneratedMessageLite<GetWebSocketInfoResponse, GetWebSocketInfoResponse.Builder> implements
        GetWebSocketInfoResponseOrBuilder {
    /**
     * Frozen empty message shared as parser prototype, Builder base and source of the string
     * defaults used by the clear methods.
     */
    private static final GetWebSocketInfoResponse DEFAULT_INSTANCE;
    /**
     * Filled lazily under the class lock in GET_PARSER. It is volatile so other threads see the
     * finished parser.
     */
    private static volatile Parser<GetWebSocketInfoResponse> PARSER = null;
    /**
     * The constants are declared out of order, but the wire order is token (1), timeout (2), URL
     * (3). writeTo and the parse loop use these numbers literally rather than through the
     * constants.
     */
    public static final int TIMEOUT_FIELD_NUMBER = 2;
    public static final int WS_TOKEN_FIELD_NUMBER = 1;
    public static final int WS_URL_FIELD_NUMBER = 3;
    /**
     * Starts at 0 and the strings at "" rather than null, so writeTo's zero and emptiness checks
     * need no null guard.
     */
    private long timeout_;
    private String wsToken_ = "";
    private String wsUrl_ = "";

    static {
        DEFAULT_INSTANCE = new GetWebSocketInfoResponse();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private GetWebSocketInfoResponse() {
    }

    public String getWsToken() {
        return this.wsToken_;
    }

    /**
     * Builds a new UTF-8 ByteString from the stored String on each call rather than caching one.
     */
    public ByteString getWsTokenBytes() {
        return ByteString.copyFromUtf8(this.wsToken_);
    }

    private void setWsToken(String value) {
        if (value != null) {
            this.wsToken_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearWsToken() {
        this.wsToken_ = getDefaultInstance().getWsToken();
    }

    /**
     * Null throws NullPointerException. Bytes that fail checkByteStringIsUtf8 throw as well, in
     * both cases before the field changes.
     */
    private void setWsTokenBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.wsToken_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    public long getTimeout() {
        return this.timeout_;
    }

    /**
     * No range check is made, and writeTo encodes the value as an unsigned varint. A negative
     * value such as -1 therefore takes the maximum 10 bytes on the wire.
     */
    private void setTimeout(long value) {
        this.timeout_ = value;
    }

    private void clearTimeout() {
        // writeTo omits field 2 when the value is 0, so a cleared timeout and an explicit 0 encode
        // identically.
        this.timeout_ = 0;
    }

    public String getWsUrl() {
        return this.wsUrl_;
    }

    public ByteString getWsUrlBytes() {
        return ByteString.copyFromUtf8(this.wsUrl_);
    }

    private void setWsUrl(String value) {
        if (value != null) {
            this.wsUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearWsUrl() {
        this.wsUrl_ = getDefaultInstance().getWsUrl();
    }

    private void setWsUrlBytes(ByteString value) {
        if (value != null) {
            checkByteStringIsUtf8(value);
            this.wsUrl_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Fields go out in number order and only when non-default; a message with every field at
     * default writes zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.wsToken_.isEmpty()) {
            output.writeString(1, getWsToken());
        }
        if (this.timeout_ != 0) {
            output.writeUInt64(2, this.timeout_);
        }
        if (!this.wsUrl_.isEmpty()) {
            output.writeString(3, getWsUrl());
        }
    }

    /**
     * Caches the result in memoizedSerializedSize, where -1 means not yet computed. Example: token
     * "ab" costs 1 + 1 + 2 = 4 bytes, timeout 300 needs a 1-byte tag plus a 2-byte varint = 3, and
     * URL "abcd" costs 1 + 1 + 4 = 6, for a total of 13.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.wsToken_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getWsToken());
        }
        if (this.timeout_ != 0) {
            size += CodedOutputStream.computeUInt64Size(2, this.timeout_);
        }
        if (!this.wsUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getWsUrl());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each overload hands DEFAULT_INSTANCE to GeneratedMessageLite, which creates a fresh instance
     * and fills it through MERGE_FROM_STREAM.
     */
    public static GetWebSocketInfoResponse parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetWebSocketInfoResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetWebSocketInfoResponse parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetWebSocketInfoResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetWebSocketInfoResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetWebSocketInfoResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several messages can be read in turn
     * from one stream.
     */
    public static GetWebSocketInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetWebSocketInfoResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input,
                extensionRegistry);
    }

    public static GetWebSocketInfoResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetWebSocketInfoResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite
                .parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the empty default and merges in the prototype's non-default fields; the
     * prototype itself is not changed.
     */
    public static Builder newBuilder(GetWebSocketInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The branches that return early produce the requested object. The stream merge breaks out to
     * the final return.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetWebSocketInfoResponse();
            // A non-null result marks the message as initialized; no field here is required, so
            // nothing is checked.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            // Each visit call gets both sides' set flags and values. Under the merge visitor,
            // other's value replaces this one only when other's field is non-empty or non-zero, so
            // an incoming timeout of 0 leaves this timeout as it was.
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                GetWebSocketInfoResponse other = (GetWebSocketInfoResponse) arg1;
                this.wsToken_ = visitor
                        .visitString(!this.wsToken_.isEmpty(), this.wsToken_, !other.wsToken_.isEmpty(),
                                other.wsToken_);
                this.timeout_ = visitor
                        .visitLong(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
                this.wsUrl_ = visitor
                        .visitString(!this.wsUrl_.isEmpty(), this.wsUrl_, !other.wsUrl_.isEmpty(), other.wsUrl_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            // Tag = (field number << 3) | wire type. Here 10 is field 1 length-delimited, 16 = (2
            // << 3) | 0 is field 2 as a varint, and 26 = (3 << 3) | 2 is field 3. A zero tag means
            // end of input, other tags are skipped, and skipField returning false ends the loop.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.wsToken_ = input.readStringRequireUtf8();
                                continue;
                            } else if (tag == 16) {
                                // Java has no unsigned long, so a wire value above Long.MAX_VALUE
                                // comes back negative.
                                this.timeout_ = input.readUInt64();
                                continue;
                            } else if (tag != 26) {
                                if (input.skipField(tag)) {
                                    continue;
                                }
                            } else {
                                this.wsUrl_ = input.readStringRequireUtf8();
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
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
                // The volatile read skips the lock once PARSER exists. The locked recheck makes
                // concurrent first calls share one parser.
                if (PARSER == null) {
                    synchronized (GetWebSocketInfoResponse.class) {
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

    public static GetWebSocketInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetWebSocketInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds a working copy in instance. copyOnWrite duplicates it before a change when needed, so
     * already built messages keep their values.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<GetWebSocketInfoResponse, Builder> implements
            GetWebSocketInfoResponseOrBuilder {
        private Builder() {
            super(GetWebSocketInfoResponse.DEFAULT_INSTANCE);
        }

        public String getWsToken() {
            return this.instance.getWsToken();
        }

        public ByteString getWsTokenBytes() {
            return this.instance.getWsTokenBytes();
        }

        public Builder setWsToken(String value) {
            copyOnWrite();
            this.instance.setWsToken(value);
            return this;
        }

        public Builder clearWsToken() {
            copyOnWrite();
            this.instance.clearWsToken();
            return this;
        }

        public Builder setWsTokenBytes(ByteString value) {
            copyOnWrite();
            this.instance.setWsTokenBytes(value);
            return this;
        }

        public long getTimeout() {
            return this.instance.getTimeout();
        }

        /**
         * Accepts any long, including negatives, which encode as 10-byte unsigned varints.
         */
        public Builder setTimeout(long value) {
            copyOnWrite();
            this.instance.setTimeout(value);
            return this;
        }

        public Builder clearTimeout() {
            copyOnWrite();
            this.instance.clearTimeout();
            return this;
        }

        public String getWsUrl() {
            return this.instance.getWsUrl();
        }

        public ByteString getWsUrlBytes() {
            return this.instance.getWsUrlBytes();
        }

        public Builder setWsUrl(String value) {
            copyOnWrite();
            this.instance.setWsUrl(value);
            return this;
        }

        public Builder clearWsUrl() {
            copyOnWrite();
            this.instance.clearWsUrl();
            return this;
        }

        public Builder setWsUrlBytes(ByteString value) {
            copyOnWrite();
            this.instance.setWsUrlBytes(value);
            return this;
        }
    }
}
