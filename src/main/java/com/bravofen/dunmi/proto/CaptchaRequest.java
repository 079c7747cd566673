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
 * <pre>
 * 验证码请求
 * </pre>
 */
public final class CaptchaRequest extends
        GeneratedMessageLite<CaptchaRequest,
                CaptchaRequest.Builder> implements
        CaptchaRequestOrBuilder {
    /**
     * Every string field starts as "" rather than null. The isEmpty checks in writeTo,
     * getSerializedSize and VISIT depend on that, and the setters keep it by rejecting null.
     */
    private CaptchaRequest() {
        registerMode_ = "";
        mobile_ = "";
        captcha_ = "";
        phoneModel_ = "";
        phoneSystem_ = "";
    }

    /**
     * Field numbers must match the wire tags read in MERGE_FROM_STREAM. For strings the tag is
     * (number << 3) | 2, so 1 → 10, 2 → 18, 3 → 26, 4 → 34, 5 → 42.
     */
    public static final int REGISTERMODE_FIELD_NUMBER = 1;
    private String registerMode_;

    /**
     * <pre>
     ** 注册 (need)
     * </pre>
     * <p>
     * <code>string registerMode = 1;</code>
     *
     * @return The registerMode.
     */
    @Override
    public String getRegisterMode() {
        // Returns the stored reference; String is immutable, so no copy is needed.
        return registerMode_;
    }

    /**
     * <pre>
     ** 注册 (need)
     * </pre>
     * <p>
     * <code>string registerMode = 1;</code>
     *
     * @return The bytes for registerMode.
     */
    @Override
    public ByteString
    getRegisterModeBytes() {
        // Encodes a new ByteString on every call; keep the result if it is read repeatedly.
        return ByteString.copyFromUtf8(registerMode_);
    }

    /**
     * <pre>
     ** 注册 (need)
     * </pre>
     * <p>
     * <code>string registerMode = 1;</code>
     *
     * @param value The registerMode to set.
     */
    private void setRegisterMode(
            String value) {
        // Null is refused so the field never holds null. An empty string is allowed and means the
        // field is not sent.
        if (value == null) {
            throw new NullPointerException();
        }

        registerMode_ = value;
    }

    /**
     * <pre>
     ** 注册 (need)
     * </pre>
     * <p>
     * <code>string registerMode = 1;</code>
     */
    private void clearRegisterMode() {

        // The default instance holds "", so clearing empties the field and drops it from the
        // serialized output.
        registerMode_ = getDefaultInstance().getRegisterMode();
    }

    /**
     * <pre>
     ** 注册 (need)
     * </pre>
     * <p>
     * <code>string registerMode = 1;</code>
     *
     * @param value The bytes for registerMode to set.
     */
    private void setRegisterModeBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, before the field is touched, so a failed call
        // keeps the old value.
        checkByteStringIsUtf8(value);
        registerMode_ = value.toStringUtf8();

    }

    public static final int MOBILE_FIELD_NUMBER = 2;
    private String mobile_;

    /**
     * <pre>
     ** 手机号 (need)
     * </pre>
     * <p>
     * <code>string mobile = 2;</code>
     *
     * @return The mobile.
     */
    @Override
    public String getMobile() {
        return mobile_;
    }

    /**
     * <pre>
     ** 手机号 (need)
     * </pre>
     * <p>
     * <code>string mobile = 2;</code>
     *
     * @return The bytes for mobile.
     */
    @Override
    public ByteString
    getMobileBytes() {
        return ByteString.copyFromUtf8(mobile_);
    }

    /**
     * <pre>
     ** 手机号 (need)
     * </pre>
     * <p>
     * <code>string mobile = 2;</code>
     *
     * @param value The mobile to set.
     */
    private void setMobile(
            String value) {
        // Same null rule as setRegisterMode, keeping mobile_ non-null for the isEmpty checks.
        if (value == null) {
            throw new NullPointerException();
        }

        mobile_ = value;
    }

    /**
     * <pre>
     ** 手机号 (need)
     * </pre>
     * <p>
     * <code>string mobile = 2;</code>
     */
    private void clearMobile() {

        mobile_ = getDefaultInstance().getMobile();
    }

    /**
     * <pre>
     ** 手机号 (need)
     * </pre>
     * <p>
     * <code>string mobile = 2;</code>
     *
     * @param value The bytes for mobile to set.
     */
    private void setMobileBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Same UTF-8 check as setRegisterModeBytes; invalid bytes throw and the old value stays.
        checkByteStringIsUtf8(value);
        mobile_ = value.toStringUtf8();

    }

    public static final int CAPTCHA_FIELD_NUMBER = 3;
    private String captcha_;

    /**
     * <pre>
     ** 验证码
     * </pre>
     * <p>
     * <code>string captcha = 3;</code>
     *
     * @return The captcha.
     */
    @Override
    public String getCaptcha() {
        return captcha_;
    }

    /**
     * <pre>
     ** 验证码
     * </pre>
     * <p>
     * <code>string captcha = 3;</code>
     *
     * @return The bytes for captcha.
     */
    @Override
    public ByteString
    getCaptchaBytes() {
        return ByteString.copyFromUtf8(captcha_);
    }

    /**
     * <pre>
     ** 验证码
     * </pre>
     * <p>
     * <code>string captcha = 3;</code>
     *
     * @param value The captcha to set.
     */
    private void setCaptcha(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        captcha_ = value;
    }

    /**
     * <pre>
     ** 验证码
     * </pre>
     * <p>
     * <code>string captcha = 3;</code>
     */
    private void clearCaptcha() {

        captcha_ = getDefaultInstance().getCaptcha();
    }

    /**
     * <pre>
     ** 验证码
     * </pre>
     * <p>
     * <code>string captcha = 3;</code>
     *
     * @param value The bytes for captcha to set.
     */
    private void setCaptchaBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        captcha_ = value.toStringUtf8();

    }

    public static final int PHONEMODEL_FIELD_NUMBER = 4;
    private String phoneModel_;

    /**
     * <pre>
     ** 手机型号
     * </pre>
     * <p>
     * <code>string phoneModel = 4;</code>
     *
     * @return The phoneModel.
     */
    @Override
    public String getPhoneModel() {
        return phoneModel_;
    }

    /**
     * <pre>
     ** 手机型号
     * </pre>
     * <p>
     * <code>string phoneModel = 4;</code>
     *
     * @return The bytes for phoneModel.
     */
    @Override
    public ByteString
    getPhoneModelBytes() {
        return ByteString.copyFromUtf8(phoneModel_);
    }

    /**
     * <pre>
     ** 手机型号
     * </pre>
     * <p>
     * <code>string phoneModel = 4;</code>
     *
     * @param value The phoneModel to set.
     */
    private void setPhoneModel(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phoneModel_ = value;
    }

    /**
     * <pre>
     ** 手机型号
     * </pre>
     * <p>
     * <code>string phoneModel = 4;</code>
     */
    private void clearPhoneModel() {

        phoneModel_ = getDefaultInstance().getPhoneModel();
    }

    /**
     * <pre>
     ** 手机型号
     * </pre>
     * <p>
     * <code>string phoneModel = 4;</code>
     *
     * @param value The bytes for phoneModel to set.
     */
    private void setPhoneModelBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        phoneModel_ = value.toStringUtf8();

    }

    public static final int PHONESYSTEM_FIELD_NUMBER = 5;
    private String phoneSystem_;

    /**
     * <pre>
     ** 手机操作系统
     * </pre>
     * <p>
     * <code>string phoneSystem = 5;</code>
     *
     * @return The phoneSystem.
     */
    @Override
    public String getPhoneSystem() {
        return phoneSystem_;
    }

    /**
     * <pre>
     ** 手机操作系统
     * </pre>
     * <p>
     * <code>string phoneSystem = 5;</code>
     *
     * @return The bytes for phoneSystem.
     */
    @Override
    public ByteString
    getPhoneSystemBytes() {
        return ByteString.copyFromUtf8(phoneSystem_);
    }

    /**
     * <pre>
     ** 手机操作系统
     * </pre>
     * <p>
     * <code>string phoneSystem = 5;</code>
     *
     * @param value The phoneSystem to set.
     */
    private void setPhoneSystem(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        phoneSystem_ = value;
    }

    /**
     * <pre>
     ** 手机操作系统
     * </pre>
     * <p>
     * <code>string phoneSystem = 5;</code>
     */
    private void clearPhoneSystem() {

        phoneSystem_ = getDefaultInstance().getPhoneSystem();
    }

    /**
     * <pre>
     ** 手机操作系统
     * </pre>
     * <p>
     * <code>string phoneSystem = 5;</code>
     *
     * @param value The bytes for phoneSystem to set.
     */
    private void setPhoneSystemBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);
        phoneSystem_ = value.toStringUtf8();

    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Strings equal to "" are not written at all, so a message with every field empty
        // serializes to zero bytes. Fields go out in ascending number order.
        if (!registerMode_.isEmpty()) {
            output.writeString(1, getRegisterMode());
        }
        if (!mobile_.isEmpty()) {
            output.writeString(2, getMobile());
        }
        if (!captcha_.isEmpty()) {
            output.writeString(3, getCaptcha());
        }
        if (!phoneModel_.isEmpty()) {
            output.writeString(4, getPhoneModel());
        }
        if (!phoneSystem_.isEmpty()) {
            output.writeString(5, getPhoneSystem());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize starts at -1 and caches the first result. Nothing here resets it,
        // so the size must only be computed once the message can no longer change.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!registerMode_.isEmpty()) {
            // Each field costs 1 tag byte + a varint length + the UTF-8 bytes. An 11-character
            // ASCII mobile gives 1 + 1 + 11 = 13 bytes; a string of 128 or more bytes needs a
            // 2-byte length.
            size += CodedOutputStream
                    .computeStringSize(1, getRegisterMode());
        }
        if (!mobile_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getMobile());
        }
        if (!captcha_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getCaptcha());
        }
        if (!phoneModel_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getPhoneModel());
        }
        if (!phoneSystem_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getPhoneSystem());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static CaptchaRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // All parseFrom overloads decode into a copy of DEFAULT_INSTANCE. Malformed input or
        // invalid UTF-8 in a string field throws InvalidProtocolBufferException.
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptchaRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CaptchaRequest parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptchaRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CaptchaRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptchaRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static CaptchaRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptchaRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CaptchaRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptchaRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default instance; the builder's copyOnWrite keeps DEFAULT_INSTANCE
        // itself unchanged.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CaptchaRequest prototype) {
        // Merging copies only the prototype's non-empty fields; on a fresh builder that yields an
        // equal copy.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * <pre>
     * 验证码请求
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CaptchaRequest, Builder> implements
            CaptchaRequestOrBuilder {
        /**
         * The builder edits a message instance of its own, seeded from DEFAULT_INSTANCE.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         ** 注册 (need)
         * </pre>
         * <p>
         * <code>string registerMode = 1;</code>
         *
         * @return The registerMode.
         */
        @Override
        public String getRegisterMode() {
            return instance.getRegisterMode();
        }

        /**
         * <pre>
         ** 注册 (need)
         * </pre>
         * <p>
         * <code>string registerMode = 1;</code>
         *
         * @return The bytes for registerMode.
         */
        @Override
        public ByteString
        getRegisterModeBytes() {
            return instance.getRegisterModeBytes();
        }

        /**
         * <pre>
         ** 注册 (need)
         * </pre>
         * <p>
         * <code>string registerMode = 1;</code>
         *
         * @param value The registerMode to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterMode(
                String value) {
            // copyOnWrite must come before every mutation so that a message already returned by
            // build() is not changed under whoever holds it.
            copyOnWrite();
            // Throws NullPointerException for null, leaving the builder's value as it was.
            instance.setRegisterMode(value);
            return this;
        }

        /**
         * <pre>
         ** 注册 (need)
         * </pre>
         * <p>
         * <code>string registerMode = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegisterMode() {
            copyOnWrite();
            // Resets the field to "" through the default instance, so it no longer appears in the
            // serialized output.
            instance.clearRegisterMode();
            return this;
        }

        /**
         * <pre>
         ** 注册 (need)
         * </pre>
         * <p>
         * <code>string registerMode = 1;</code>
         *
         * @param value The bytes for registerMode to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterModeBytes(
                ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 throws here, not at build() or when serializing.
            instance.setRegisterModeBytes(value);
            return this;
        }

        /**
         * <pre>
         ** 手机号 (need)
         * </pre>
         * <p>
         * <code>string mobile = 2;</code>
         *
         * @return The mobile.
         */
        @Override
        public String getMobile() {
            return instance.getMobile();
        }

        /**
         * <pre>
         ** 手机号 (need)
         * </pre>
         * <p>
         * <code>string mobile = 2;</code>
         *
         * @return The bytes for mobile.
         */
        @Override
        public ByteString
        getMobileBytes() {
            return instance.getMobileBytes();
        }

        /**
         * <pre>
         ** 手机号 (need)
         * </pre>
         * <p>
         * <code>string mobile = 2;</code>
         *
         * @param value The mobile to set.
         * @return This builder for chaining.
         */
        public Builder setMobile(
                String value) {
            copyOnWrite();
            instance.setMobile(value);
            return this;
        }

        /**
         * <pre>
         ** 手机号 (need)
         * </pre>
         * <p>
         * <code>string mobile = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMobile() {
            copyOnWrite();
            instance.clearMobile();
            return this;
        }

        /**
         * <pre>
         ** 手机号 (need)
         * </pre>
         * <p>
         * <code>string mobile = 2;</code>
         *
         * @param value The bytes for mobile to set.
         * @return This builder for chaining.
         */
        public Builder setMobileBytes(
                ByteString value) {
            copyOnWrite();
            instance.setMobileBytes(value);
            return this;
        }

        /**
         * <pre>
         ** 验证码
         * </pre>
         * <p>
         * <code>string captcha = 3;</code>
         *
         * @return The captcha.
         */
        @Override
        public String getCaptcha() {
            return instance.getCaptcha();
        }

        /**
         * <pre>
         ** 验证码
         * </pre>
         * <p>
         * <code>string captcha = 3;</code>
         *
         * @return The bytes for captcha.
         */
        @Override
        public ByteString
        getCaptchaBytes() {
            return instance.getCaptchaBytes();
        }

        /**
         * <pre>
         ** 验证码
         * </pre>
         * <p>
         * <code>string captcha = 3;</code>
         *
         * @param value The captcha to set.
         * @return This builder for chaining.
         */
        public Builder setCaptcha(
                String value) {
            copyOnWrite();
            instance.setCaptcha(value);
            return this;
        }

        /**
         * <pre>
         ** 验证码
         * </pre>
         * <p>
         * <code>string captcha = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCaptcha() {
            copyOnWrite();
            instance.clearCaptcha();
            return this;
        }

        /**
         * <pre>
         ** 验证码
         * </pre>
         * <p>
         * <code>string captcha = 3;</code>
         *
         * @param value The bytes for captcha to set.
         * @return This builder for chaining.
         */
        public Builder setCaptchaBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCaptchaBytes(value);
            return this;
        }

        /**
         * <pre>
         ** 手机型号
         * </pre>
         * <p>
         * <code>string phoneModel = 4;</code>
         *
         * @return The phoneModel.
         */
        @Override
        public String getPhoneModel() {
            return instance.getPhoneModel();
        }

        /**
         * <pre>
         ** 手机型号
         * </pre>
         * <p>
         * <code>string phoneModel = 4;</code>
         *
         * @return The bytes for phoneModel.
         */
        @Override
        public ByteString
        getPhoneModelBytes() {
            return instance.getPhoneModelBytes();
        }

        /**
         * <pre>
         ** 手机型号
         * </pre>
         * <p>
         * <code>string phoneModel = 4;</code>
         *
         * @param value The phoneModel to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneModel(
                String value) {
            copyOnWrite();
            instance.setPhoneModel(value);
            return this;
        }

        /**
         * <pre>
         ** 手机型号
         * </pre>
         * <p>
         * <code>string phoneModel = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPhoneModel() {
            copyOnWrite();
            instance.clearPhoneModel();
            return this;
        }

        /**
         * <pre>
         ** 手机型号
         * </pre>
         * <p>
         * <code>string phoneModel = 4;</code>
         *
         * @param value The bytes for phoneModel to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneModelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneModelBytes(value);
            return this;
        }

        /**
         * <pre>
         ** 手机操作系统
         * </pre>
         * <p>
         * <code>string phoneSystem = 5;</code>
         *
         * @return The phoneSystem.
         */
        @Override
        public String getPhoneSystem() {
            return instance.getPhoneSystem();
        }

        /**
         * <pre>
         ** 手机操作系统
         * </pre>
         * <p>
         * <code>string phoneSystem = 5;</code>
         *
         * @return The bytes for phoneSystem.
         */
        @Override
        public ByteString
        getPhoneSystemBytes() {
            return instance.getPhoneSystemBytes();
        }

        /**
         * <pre>
         ** 手机操作系统
         * </pre>
         * <p>
         * <code>string phoneSystem = 5;</code>
         *
         * @param value The phoneSystem to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneSystem(
                String value) {
            copyOnWrite();
            instance.setPhoneSystem(value);
            return this;
        }

        /**
         * <pre>
         ** 手机操作系统
         * </pre>
         * <p>
         * <code>string phoneSystem = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPhoneSystem() {
            copyOnWrite();
            instance.clearPhoneSystem();
            return this;
        }

        /**
         * <pre>
         ** 手机操作系统
         * </pre>
         * <p>
         * <code>string phoneSystem = 5;</code>
         *
         * @param value The bytes for phoneSystem to set.
         * @return This builder for chaining.
         */
        public Builder setPhoneSystemBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPhoneSystemBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // GeneratedMessageLite routes its generic operations through this switch.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh message with every field "", used as the target of parsing and building.
                return new CaptchaRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing to freeze: every field is an immutable String.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges field by field, where a field counts as present only when non-empty. With the
            // merge visitor, a non-empty value in other replaces ours and an empty one leaves
            // ours.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CaptchaRequest other = (CaptchaRequest) arg1;
                registerMode_ = visitor.visitString(
                        !registerMode_.isEmpty(), registerMode_,
                        !other.registerMode_.isEmpty(), other.registerMode_);
                mobile_ = visitor.visitString(
                        !mobile_.isEmpty(), mobile_,
                        !other.mobile_.isEmpty(), other.mobile_);
                captcha_ = visitor.visitString(
                        !captcha_.isEmpty(), captcha_,
                        !other.captcha_.isEmpty(), other.captcha_);
                phoneModel_ = visitor.visitString(
                        !phoneModel_.isEmpty(), phoneModel_,
                        !other.phoneModel_.isEmpty(), other.phoneModel_);
                phoneSystem_ = visitor.visitString(
                        !phoneSystem_.isEmpty(), phoneSystem_,
                        !other.phoneSystem_.isEmpty(), other.phoneSystem_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                // The registry goes unused because this message declares no extensions.
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 0 signals end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not stored, so re-serializing a
                                // parsed message drops them. skipField returns false on an
                                // end-group tag, which also ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException.
                                String s = input.readStringRequireUtf8();

                                // If the same field appears more than once in the input, the last
                                // value wins.
                                registerMode_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                mobile_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                captcha_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                phoneModel_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                phoneSystem_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The parse error is wrapped in a RuntimeException carrying the partly filled
                    // message through setUnfinishedMessage.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Plain I/O failures become InvalidProtocolBufferException the same way, so
                    // both paths carry one exception type.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM falls through here once parsing ends. The parsed values stay in
            // this, and DEFAULT_INSTANCE is what gets returned.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking for the lazily created parser
                if (PARSER == null) {
                    // The outer check reads PARSER without the lock; that is sound only because
                    // PARSER is volatile.
                    synchronized (CaptchaRequest.class) {
                        if (PARSER == null) {
                            // Built from DEFAULT_INSTANCE, which the static initializer has
                            // already created by the time any method runs.
                            PARSER =
                                    new DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE
                                    );
                        }
                    }
                }
                return PARSER;
            }
            default:
                // Any operation not handled above throws rather than returning null.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Shared empty instance. clear* reads its values and every builder and parse starts from it,
     * so it must never be changed.
     */
    private static final CaptchaRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CaptchaRequest();
        // Frozen before any other code can reach it through getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static CaptchaRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Must stay volatile for the unlocked read in GET_PARSER.
     */
    private static volatile Parser<CaptchaRequest> PARSER;

    public static Parser<CaptchaRequest> parser() {
        // Goes through dynamicMethod with GET_PARSER, so the shared parser is created on first
        // use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
