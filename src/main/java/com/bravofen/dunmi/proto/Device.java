/*
 * Holds one device record of eight fields, six UTF-8 strings and two byte strings, as a
 * protobuf-lite message whose fields only the nested Builder can change, plus static parseFrom
 * overloads for reading one. Private setters mutate the fields, and the Builder reaches them only
 * after copyOnWrite, so a message it has already handed out is not altered. writeTo and
 * getSerializedSize emit and measure only non-empty fields, in field-number order. dynamicMethod
 * is the single entry point the protobuf-lite runtime calls to create instances, merge, parse a
 * stream and fetch the parser. DEFAULT_INSTANCE, built and frozen in the static initializer, is
 * the starting point for every parse and every new builder.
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

public  final class Device extends
        GeneratedMessageLite<Device,
                Device.Builder> implements
        DeviceOrBuilder {
    /**
     * Starts every field at its proto3 default, the empty string or ByteString.EMPTY, so the
     * isEmpty checks in writeTo, getSerializedSize and VISIT never see null.
     */
    private Device() {
        deviceModel_ = "";
        deviceId_ = "";
        deviceNickname_ = "";
        battery_ = "";
        status_ = "";
        tutkKey_ = ByteString.EMPTY;
        signKey_ = ByteString.EMPTY;
        tutkUuid_ = "";
    }
    /**
     * Field numbers 1 to 8 fix the wire tags read in MERGE_FROM_STREAM: tag = field number shifted
     * left three bits, OR wire type 2 for length-delimited data, so field 1 gives 10 and field 8
     * gives 66.
     */
    public static final int DEVICE_MODEL_FIELD_NUMBER = 1;
    private String deviceModel_;
    public String getDeviceModel() {
        return deviceModel_;
    }
    public ByteString
    getDeviceModelBytes() {
        // Encodes the stored string again on every call instead of caching the bytes, so each call
        // builds a new ByteString.
        return ByteString.copyFromUtf8(deviceModel_);
    }
    private void setDeviceModel(
            String value) {
        // Null is rejected outright; to blank a field, callers use the clear method, which resets
        // it to the default instance's value.
        if (value == null) {
            throw new NullPointerException();
        }

        deviceModel_ = value;
    }
    private void clearDeviceModel() {

        // Takes the value from the frozen default instance, which holds the empty string set in
        // the constructor, so a cleared field is skipped on write.
        deviceModel_ = getDefaultInstance().getDeviceModel();
    }
    private void setDeviceModelBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before any decoding, so the
        // field cannot end up holding text decoded from malformed bytes.
        checkByteStringIsUtf8(value);

        // After the check the bytes are decoded once and stored as a String; the Bytes getter
        // re-encodes them on demand.
        deviceModel_ = value.toStringUtf8();
    }

    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    private String deviceId_;
    public String getDeviceId() {
        return deviceId_;
    }
    public ByteString
    getDeviceIdBytes() {
        return ByteString.copyFromUtf8(deviceId_);
    }
    private void setDeviceId(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deviceId_ = value;
    }
    private void clearDeviceId() {

        deviceId_ = getDefaultInstance().getDeviceId();
    }
    private void setDeviceIdBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        deviceId_ = value.toStringUtf8();
    }

    public static final int DEVICE_NICKNAME_FIELD_NUMBER = 3;
    private String deviceNickname_;
    public String getDeviceNickname() {
        return deviceNickname_;
    }
    public ByteString
    getDeviceNicknameBytes() {
        return ByteString.copyFromUtf8(deviceNickname_);
    }
    private void setDeviceNickname(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deviceNickname_ = value;
    }
    private void clearDeviceNickname() {

        deviceNickname_ = getDefaultInstance().getDeviceNickname();
    }
    private void setDeviceNicknameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        deviceNickname_ = value.toStringUtf8();
    }

    public static final int BATTERY_FIELD_NUMBER = 4;
    private String battery_;
    public String getBattery() {
        return battery_;
    }
    public ByteString
    getBatteryBytes() {
        return ByteString.copyFromUtf8(battery_);
    }
    private void setBattery(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        battery_ = value;
    }
    private void clearBattery() {

        battery_ = getDefaultInstance().getBattery();
    }
    private void setBatteryBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        battery_ = value.toStringUtf8();
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private String status_;
    public String getStatus() {
        return status_;
    }
    public ByteString
    getStatusBytes() {
        return ByteString.copyFromUtf8(status_);
    }
    private void setStatus(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        status_ = value;
    }
    private void clearStatus() {

        status_ = getDefaultInstance().getStatus();
    }
    private void setStatusBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        status_ = value.toStringUtf8();
    }

    public static final int TUTK_KEY_FIELD_NUMBER = 6;
    /**
     * Kept as raw bytes, so unlike the string fields it has no Bytes accessors, no UTF-8 check and
     * is written with writeBytes.
     */
    private ByteString tutkKey_;
    public ByteString getTutkKey() {
        return tutkKey_;
    }
    private void setTutkKey(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        tutkKey_ = value;
    }
    private void clearTutkKey() {

        tutkKey_ = getDefaultInstance().getTutkKey();
    }

    public static final int SIGN_KEY_FIELD_NUMBER = 7;
    private ByteString signKey_;
    public ByteString getSignKey() {
        return signKey_;
    }
    private void setSignKey(ByteString value) {
        if (value == null) {
            // Same null rule as the string setters; an empty ByteString is accepted and simply
            // means the field is left out on write.
            throw new NullPointerException();
        }

        signKey_ = value;
    }
    private void clearSignKey() {

        signKey_ = getDefaultInstance().getSignKey();
    }

    public static final int TUTK_UUID_FIELD_NUMBER = 8;
    private String tutkUuid_;
    public String getTutkUuid() {
        return tutkUuid_;
    }
    public ByteString
    getTutkUuidBytes() {
        return ByteString.copyFromUtf8(tutkUuid_);
    }
    private void setTutkUuid(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        tutkUuid_ = value;
    }
    private void clearTutkUuid() {

        tutkUuid_ = getDefaultInstance().getTutkUuid();
    }
    private void setTutkUuidBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        tutkUuid_ = value.toStringUtf8();
    }

    /**
     * Writes fields in ascending field number and skips empty ones, so a message with every field
     * at its default serializes to zero bytes and a reader sees the missing fields as empty. The
     * bytes written must add up to getSerializedSize, which tests the same conditions field by
     * field.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!deviceModel_.isEmpty()) {
            output.writeString(1, getDeviceModel());
        }
        if (!deviceId_.isEmpty()) {
            output.writeString(2, getDeviceId());
        }
        if (!deviceNickname_.isEmpty()) {
            output.writeString(3, getDeviceNickname());
        }
        if (!battery_.isEmpty()) {
            output.writeString(4, getBattery());
        }
        if (!status_.isEmpty()) {
            output.writeString(5, getStatus());
        }
        // Byte fields are written as raw length-delimited payloads under tags 50 and 58.
        if (!tutkKey_.isEmpty()) {
            output.writeBytes(6, tutkKey_);
        }
        if (!signKey_.isEmpty()) {
            output.writeBytes(7, signKey_);
        }
        if (!tutkUuid_.isEmpty()) {
            output.writeString(8, getTutkUuid());
        }
    }

    /**
     * memoizedSerializedSize of -1 means not yet computed; the first call sums each non-empty
     * field's tag, length prefix and payload, and later calls return the stored total.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!deviceModel_.isEmpty()) {
            // For deviceModel "abc": one tag byte, one length byte and three payload bytes, so 5
            // is added.
            size += CodedOutputStream
                    .computeStringSize(1, getDeviceModel());
        }
        if (!deviceId_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getDeviceId());
        }
        if (!deviceNickname_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getDeviceNickname());
        }
        if (!battery_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(4, getBattery());
        }
        if (!status_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(5, getStatus());
        }
        if (!tutkKey_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(6, tutkKey_);
        }
        if (!signKey_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(7, signKey_);
        }
        if (!tutkUuid_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(8, getTutkUuid());
        }
        // Stores the total so the size is worked out only once per instance.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime, which makes a fresh instance
     * through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM; malformed input ends in
     * InvalidProtocolBufferException.
     */
    public static Device parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Device parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * The byte-array form reads the whole array as one message; trailing bytes are parsed as more
     * fields, not ignored.
     */
    public static Device parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Device parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Device parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Device parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another in one stream; it returns null when the stream is already at its end.
     */
    public static Device parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Device parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, so parsing continues from that
     * stream's current position.
     */
    public static Device parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Device parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * toBuilder on the frozen default wraps it in a builder; the first setter's copyOnWrite swaps
     * in a mutable copy, so the default instance itself stays unchanged.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * mergeFrom copies the prototype's non-empty fields over the builder's empty defaults; fields
     * left empty in the prototype stay empty.
     */
    public static Builder newBuilder(Device prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Getters read the wrapped instance directly. Every mutator calls copyOnWrite first, which
     * gives the builder its own copy when its instance is still shared, then forwards to the
     * message's private setter and returns this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Device, Builder> implements
            DeviceOrBuilder {
        /**
         * Starts by wrapping DEFAULT_INSTANCE, so a new builder reports every field as empty until
         * a setter runs.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getDeviceModel() {
            return instance.getDeviceModel();
        }
        public ByteString
        getDeviceModelBytes() {
            return instance.getDeviceModelBytes();
        }
        public Builder setDeviceModel(
                String value) {
            // Without copyOnWrite the change would reach whichever message the builder currently
            // shares, such as the default instance or one already built.
            copyOnWrite();
            instance.setDeviceModel(value);
            return this;
        }
        /**
         * Clearing also goes through copyOnWrite, because it writes the field just as a setter
         * does.
         */
        public Builder clearDeviceModel() {
            copyOnWrite();
            instance.clearDeviceModel();
            return this;
        }
        public Builder setDeviceModelBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceModelBytes(value);
            return this;
        }

        public String getDeviceId() {
            return instance.getDeviceId();
        }
        public ByteString
        getDeviceIdBytes() {
            return instance.getDeviceIdBytes();
        }
        public Builder setDeviceId(
                String value) {
            copyOnWrite();
            instance.setDeviceId(value);
            return this;
        }
        public Builder clearDeviceId() {
            copyOnWrite();
            instance.clearDeviceId();
            return this;
        }
        public Builder setDeviceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceIdBytes(value);
            return this;
        }

        public String getDeviceNickname() {
            return instance.getDeviceNickname();
        }
        public ByteString
        getDeviceNicknameBytes() {
            return instance.getDeviceNicknameBytes();
        }
        public Builder setDeviceNickname(
                String value) {
            copyOnWrite();
            instance.setDeviceNickname(value);
            return this;
        }
        public Builder clearDeviceNickname() {
            copyOnWrite();
            instance.clearDeviceNickname();
            return this;
        }
        public Builder setDeviceNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDeviceNicknameBytes(value);
            return this;
        }

        public String getBattery() {
            return instance.getBattery();
        }
        public ByteString
        getBatteryBytes() {
            return instance.getBatteryBytes();
        }
        public Builder setBattery(
                String value) {
            copyOnWrite();
            instance.setBattery(value);
            return this;
        }
        public Builder clearBattery() {
            copyOnWrite();
            instance.clearBattery();
            return this;
        }
        public Builder setBatteryBytes(
                ByteString value) {
            copyOnWrite();
            instance.setBatteryBytes(value);
            return this;
        }

        public String getStatus() {
            return instance.getStatus();
        }
        public ByteString
        getStatusBytes() {
            return instance.getStatusBytes();
        }
        public Builder setStatus(
                String value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }
        public Builder setStatusBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStatusBytes(value);
            return this;
        }

        /**
         * Returns the stored ByteString itself; since ByteString cannot be changed, callers cannot
         * alter the field through it.
         */
        public ByteString getTutkKey() {
            return instance.getTutkKey();
        }
        public Builder setTutkKey(ByteString value) {
            copyOnWrite();
            instance.setTutkKey(value);
            return this;
        }
        public Builder clearTutkKey() {
            copyOnWrite();
            instance.clearTutkKey();
            return this;
        }

        public ByteString getSignKey() {
            return instance.getSignKey();
        }
        public Builder setSignKey(ByteString value) {
            copyOnWrite();
            instance.setSignKey(value);
            return this;
        }
        public Builder clearSignKey() {
            copyOnWrite();
            instance.clearSignKey();
            return this;
        }

        public String getTutkUuid() {
            return instance.getTutkUuid();
        }
        public ByteString
        getTutkUuidBytes() {
            return instance.getTutkUuidBytes();
        }
        public Builder setTutkUuid(
                String value) {
            copyOnWrite();
            instance.setTutkUuid(value);
            return this;
        }
        public Builder clearTutkUuid() {
            copyOnWrite();
            instance.clearTutkUuid();
            return this;
        }
        public Builder setTutkUuidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTutkUuidBytes(value);
            return this;
        }
    }
    /**
     * Dispatches the runtime's requests by MethodToInvoke; a value that no case returns for drops
     * out of the switch and throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Device();
            }
            // Any non-null result reports the message as initialized; there are no required fields
            // to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or nested fields to freeze, so nothing is done.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Walks each field with the visitor, passing whether each side is set and its value,
            // and stores what the visitor returns. For a merge, a set field in other replaces this
            // one and an unset one leaves this one as it is.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Device other = (Device) arg1;
                deviceModel_ = visitor.visitString(
                        !deviceModel_.isEmpty(), deviceModel_,
                        !other.deviceModel_.isEmpty(), other.deviceModel_);
                deviceId_ = visitor.visitString(
                        !deviceId_.isEmpty(), deviceId_,
                        !other.deviceId_.isEmpty(), other.deviceId_);
                deviceNickname_ = visitor.visitString(
                        !deviceNickname_.isEmpty(), deviceNickname_,
                        !other.deviceNickname_.isEmpty(), other.deviceNickname_);
                battery_ = visitor.visitString(
                        !battery_.isEmpty(), battery_,
                        !other.battery_.isEmpty(), other.battery_);
                status_ = visitor.visitString(
                        !status_.isEmpty(), status_,
                        !other.status_.isEmpty(), other.status_);
                // Byte fields count as set when they are not the ByteString.EMPTY reference
                // itself, while string fields are tested with isEmpty.
                tutkKey_ = visitor.visitByteString(
                        tutkKey_ != ByteString.EMPTY, tutkKey_,
                        other.tutkKey_ != ByteString.EMPTY, other.tutkKey_);
                signKey_ = visitor.visitByteString(
                        signKey_ != ByteString.EMPTY, signKey_,
                        other.signKey_ != ByteString.EMPTY, other.signKey_);
                tutkUuid_ = visitor.visitString(
                        !tutkUuid_.isEmpty(), tutkUuid_,
                        !other.tutkUuid_.isEmpty(), other.tutkUuid_);
                MergeFromVisitor mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until tag 0 marks the end of input or skipField returns false for an
            // end-group tag. Each known tag overwrites its field, so if a field occurs twice in
            // the input the later value wins.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown tags are skipped rather than stored, so fields this class
                            // does not define are dropped when the message is read.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is field 1 with wire type 2, that is (1 << 3) | 2; the other
                            // cases follow the same rule, 18 for field 2 up to 66 for field 8.
                            case 10: {
                                // Invalid UTF-8 makes readStringRequireUtf8 throw
                                // InvalidProtocolBufferException, which is handled below.
                                String s = input.readStringRequireUtf8();

                                deviceModel_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                deviceId_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                deviceNickname_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                battery_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                status_ = s;
                                break;
                            }
                            case 50: {
                                // Byte fields take the raw payload with no validation, and an
                                // empty payload is stored as given.
                                tutkKey_ = input.readBytes();
                                break;
                            }
                            case 58: {
                                signKey_ = input.readBytes();
                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                tutkUuid_ = s;
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // dynamicMethod cannot throw checked exceptions, so the error is wrapped in
                    // RuntimeException, with the partly filled message attached so the caller can
                    // still get at it.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    // Other I/O errors are first turned into InvalidProtocolBufferException
                    // carrying the same message, then wrapped in the same way.
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // A finished stream merge falls through into this case, so it also returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER creates one shared parser lazily;
                // volatile makes other threads see it fully constructed.
                if (PARSER == null) {
                    synchronized (Device.class) {
                        if (PARSER == null) {
                            // The parser is built from DEFAULT_INSTANCE, so it parses by the same
                            // NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM steps as parseFrom.
                            PARSER = new DefaultInstanceBasedParser<Device>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    /**
     * Created once at class load; parsers, builders and every clear method start from it.
     */
    private static final Device DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Device();
        // Freezing it before anything else can reach it keeps the default values fixed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Device getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Device> PARSER;

    /**
     * getParserForType goes through dynamicMethod with GET_PARSER, so this returns the lazily
     * created PARSER.
     */
    public static Parser<Device> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
