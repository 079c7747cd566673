/*
 * Holds a device info reply with nine fields (seven text fields and two raw byte fields) and
 * converts it to and from the protobuf wire format. Outside code can only read an instance through
 * its getters; changes go through Builder, which routes each edit to the private setters on the
 * message it wraps. writeTo and getSerializedSize walk the fields in number order and leave out
 * empty ones, and the size is cached after its first computation. Every parse entry point hands
 * DEFAULT_INSTANCE to the library, which calls back into dynamicMethod to create an empty
 * instance, fill it from the stream and look up the shared parser.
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

public final class DeviceBasicInfoGETResponse extends GeneratedMessageLite<DeviceBasicInfoGETResponse, DeviceBasicInfoGETResponse.Builder> implements DeviceBasicInfoGETResponseOrBuilder {
    /**
     * Field numbers match the tags in writeTo and in the parse loop: each tag is the number
     * shifted left three bits plus wire type 2 (length-delimited), so battery's field 4 gives (4
     * << 3) | 2 = 34.
     */
    public static final int BATTERY_FIELD_NUMBER = 4;
    public static final int DEVICE_ID_FIELD_NUMBER = 2;
    public static final int DEVICE_MODEL_FIELD_NUMBER = 1;
    public static final int DEVICE_NICKNAME_FIELD_NUMBER = 3;
    public static final int DEVICE_SOFTWARE_VERSION_FIELD_NUMBER = 9;
    /**
     * Created lazily by the GET_PARSER branch of dynamicMethod; volatile so that the
     * double-checked lock there hands other threads a fully constructed parser.
     */
    private static volatile Parser<DeviceBasicInfoGETResponse> PARSER = null;
    public static final int SIGN_KEY_FIELD_NUMBER = 7;
    public static final int STATUS_FIELD_NUMBER = 5;
    public static final int TUTK_KEY_FIELD_NUMBER = 6;
    public static final int TUTK_UUID_FIELD_NUMBER = 8;
    /**
     * Shared empty prototype used by the parse methods, newBuilder and every clear method; it is
     * declared before the static block, so it already exists when that block freezes it.
     */
    private static final DeviceBasicInfoGETResponse DEFAULT_INSTANCE = new DeviceBasicInfoGETResponse();
    /**
     * No field starts as null or can become null, because every setter throws on null; an empty
     * value means "unset" and is skipped when writing.
     */
    private String deviceModel_ = "";
    private String deviceId_ = "";
    private String deviceNickname_ = "";
    private String battery_ = "";
    private String status_ = "";
    /**
     * The two byte fields hold raw ByteString values with no UTF-8 check, unlike the seven text
     * fields.
     */
    private ByteString tutkKey_ = ByteString.EMPTY;
    private ByteString signKey_ = ByteString.EMPTY;
    private String tutkUuid_ = "";
    private String deviceSoftwareVersion_ = "";

    static {
        // Freezes the shared default, which every parse and every new builder starts from.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so new instances come only from the static default, the builder or the
     * NEW_MUTABLE_INSTANCE branch of dynamicMethod.
     */
    private DeviceBasicInfoGETResponse() {
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getDeviceModel() {
        return this.deviceModel_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getDeviceModelBytes() {
        // Encodes the stored string anew on every call instead of caching the result, so each call
        // returns a fresh ByteString.
        return ByteString.copyFromUtf8(this.deviceModel_);
    }

    /**
     * Reachable from outside only through Builder.setDeviceModel, which calls copyOnWrite before
     * it reaches this setter.
     */
    private void setDeviceModel(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.deviceModel_ = str;
    }

    private void clearDeviceModel() {
        // Resets to the default instance's value, the empty string, so writeTo omits the field
        // afterwards.
        this.deviceModel_ = getDefaultInstance().getDeviceModel();
    }

    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so a text field
     * never holds data that readStringRequireUtf8 would reject when the message is parsed again.
     */
    private void setDeviceModelBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.deviceModel_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getDeviceId() {
        return this.deviceId_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getDeviceIdBytes() {
        return ByteString.copyFromUtf8(this.deviceId_);
    }

    /**
     * Same null rule as the other text setters; any string, including the empty one, is accepted.
     */
    private void setDeviceId(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.deviceId_ = str;
    }

    private void clearDeviceId() {
        this.deviceId_ = getDefaultInstance().getDeviceId();
    }

    private void setDeviceIdBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.deviceId_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getDeviceNickname() {
        return this.deviceNickname_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getDeviceNicknameBytes() {
        return ByteString.copyFromUtf8(this.deviceNickname_);
    }

    private void setDeviceNickname(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.deviceNickname_ = str;
    }

    private void clearDeviceNickname() {
        this.deviceNickname_ = getDefaultInstance().getDeviceNickname();
    }

    private void setDeviceNicknameBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.deviceNickname_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getBattery() {
        return this.battery_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getBatteryBytes() {
        // The returned bytes are the UTF-8 form of the stored text, e.g. "85" gives the two bytes
        // of its digits.
        return ByteString.copyFromUtf8(this.battery_);
    }

    private void setBattery(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.battery_ = str;
    }

    private void clearBattery() {
        // After this reset the battery text is empty and no tag 34 is written for it.
        this.battery_ = getDefaultInstance().getBattery();
    }

    private void setBatteryBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.battery_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getStatus() {
        return this.status_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getStatusBytes() {
        return ByteString.copyFromUtf8(this.status_);
    }

    private void setStatus(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.status_ = str;
    }

    private void clearStatus() {
        this.status_ = getDefaultInstance().getStatus();
    }

    private void setStatusBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.status_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getTutkKey() {
        // Returns the stored ByteString as is; ByteString is immutable, so a caller cannot alter
        // the field through the returned value.
        return this.tutkKey_;
    }

    /**
     * Stores the bytes as given; any content is accepted, including bytes that are not valid
     * UTF-8.
     */
    private void setTutkKey(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        this.tutkKey_ = byteString;
    }

    private void clearTutkKey() {
        // Resets to ByteString.EMPTY, the default's value, which writeTo then skips.
        this.tutkKey_ = getDefaultInstance().getTutkKey();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getSignKey() {
        return this.signKey_;
    }

    private void setSignKey(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        // Unlike the text setters, no UTF-8 check is made here.
        this.signKey_ = byteString;
    }

    private void clearSignKey() {
        this.signKey_ = getDefaultInstance().getSignKey();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getTutkUuid() {
        return this.tutkUuid_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getTutkUuidBytes() {
        return ByteString.copyFromUtf8(this.tutkUuid_);
    }

    /**
     * Like the other text fields, tutkUuid travels as a UTF-8 string under field 8.
     */
    private void setTutkUuid(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.tutkUuid_ = str;
    }

    private void clearTutkUuid() {
        this.tutkUuid_ = getDefaultInstance().getTutkUuid();
    }

    private void setTutkUuidBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.tutkUuid_ = byteString.toStringUtf8();
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public String getDeviceSoftwareVersion() {
        return this.deviceSoftwareVersion_;
    }

    @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
    public ByteString getDeviceSoftwareVersionBytes() {
        return ByteString.copyFromUtf8(this.deviceSoftwareVersion_);
    }

    private void setDeviceSoftwareVersion(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.deviceSoftwareVersion_ = str;
    }

    private void clearDeviceSoftwareVersion() {
        this.deviceSoftwareVersion_ = getDefaultInstance().getDeviceSoftwareVersion();
    }

    private void setDeviceSoftwareVersionBytes(ByteString byteString) {
        if (byteString == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(byteString);
        this.deviceSoftwareVersion_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in ascending number order and each empty one is skipped, so a message
        // with only default values serializes to zero bytes.
        if (!this.deviceModel_.isEmpty()) {
            codedOutputStream.writeString(1, getDeviceModel());
        }
        if (!this.deviceId_.isEmpty()) {
            codedOutputStream.writeString(2, getDeviceId());
        }
        if (!this.deviceNickname_.isEmpty()) {
            codedOutputStream.writeString(3, getDeviceNickname());
        }
        if (!this.battery_.isEmpty()) {
            codedOutputStream.writeString(4, getBattery());
        }
        if (!this.status_.isEmpty()) {
            codedOutputStream.writeString(5, getStatus());
        }
        // Byte fields are tested with isEmpty here, so an empty ByteString is skipped whichever
        // instance it is.
        if (!this.tutkKey_.isEmpty()) {
            codedOutputStream.writeBytes(6, this.tutkKey_);
        }
        if (!this.signKey_.isEmpty()) {
            codedOutputStream.writeBytes(7, this.signKey_);
        }
        if (!this.tutkUuid_.isEmpty()) {
            codedOutputStream.writeString(8, getTutkUuid());
        }
        if (!this.deviceSoftwareVersion_.isEmpty()) {
            codedOutputStream.writeString(9, getDeviceSoftwareVersion());
        }
    }

    @Override // com.google.protobuf.MessageLite
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the first call computes the sum; later calls return
        // the cached value without walking the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Seeds the running total with field 1 or zero; for example deviceModel "A1" costs 1 tag
        // byte + 1 length byte + 2 data bytes = 4.
        size = this.deviceModel_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, getDeviceModel());
        if (!this.deviceId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getDeviceId());
        }
        if (!this.deviceNickname_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getDeviceNickname());
        }
        if (!this.battery_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getBattery());
        }
        if (!this.status_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getStatus());
        }
        if (!this.tutkKey_.isEmpty()) {
            // A byte field costs its tag, a varint length and the raw bytes; a 16-byte tutkKey
            // adds 1 + 1 + 16 = 18.
            size += CodedOutputStream.computeBytesSize(6, this.tutkKey_);
        }
        if (!this.signKey_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(7, this.signKey_);
        }
        if (!this.tutkUuid_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getTutkUuid());
        }
        if (!this.deviceSoftwareVersion_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getDeviceSoftwareVersion());
        }
        // Cached only after every field has been added, so a partial sum is never stored.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the library builds a
     * fresh instance through dynamicMethod and fills it, and malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static DeviceBasicInfoGETResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    /**
     * The registry reaches dynamicMethod as arg1 of MERGE_FROM_STREAM, but the field loop there
     * never uses it.
     */
    public static DeviceBasicInfoGETResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DeviceBasicInfoGETResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DeviceBasicInfoGETResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    /**
     * Reads the stream to its end, so the stream must hold exactly one message and nothing after
     * it.
     */
    public static DeviceBasicInfoGETResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceBasicInfoGETResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then parses only that many bytes, so several messages can
     * be read back to back from one stream; it returns null when the stream is already at its end.
     */
    public static DeviceBasicInfoGETResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DeviceBasicInfoGETResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DeviceBasicInfoGETResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DeviceBasicInfoGETResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    /**
     * The new builder starts with every field empty.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DeviceBasicInfoGETResponse deviceBasicInfoGETResponse) {
        // Merges the given message into a fresh builder, so its non-empty fields are copied over
        // and its empty ones leave the builder's empty values in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(deviceBasicInfoGETResponse);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh message with all fields empty, used as the target of parsing and of
                // builder copies.
                return new DeviceBasicInfoGETResponse();
            case IS_INITIALIZED:
                // A non-null answer reports the message as initialized; no field here is required,
                // so there is nothing to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Every field is an immutable String or ByteString, so there is nothing to freeze.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // arg0 is the visitor and arg1 is the message whose fields are merged in.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceBasicInfoGETResponse deviceBasicInfoGETResponse = (DeviceBasicInfoGETResponse) arg1;
                // With a merge visitor, a non-empty value on the other message replaces this one
                // and an empty one keeps the current value; e.g. this "X" merged with other ""
                // stays "X", while other "Y" gives "Y".
                this.deviceModel_ = visitor.visitString(!this.deviceModel_.isEmpty(), this.deviceModel_, !deviceBasicInfoGETResponse.deviceModel_.isEmpty(), deviceBasicInfoGETResponse.deviceModel_);
                this.deviceId_ = visitor.visitString(!this.deviceId_.isEmpty(), this.deviceId_, !deviceBasicInfoGETResponse.deviceId_.isEmpty(), deviceBasicInfoGETResponse.deviceId_);
                this.deviceNickname_ = visitor.visitString(!this.deviceNickname_.isEmpty(), this.deviceNickname_, !deviceBasicInfoGETResponse.deviceNickname_.isEmpty(), deviceBasicInfoGETResponse.deviceNickname_);
                this.battery_ = visitor.visitString(!this.battery_.isEmpty(), this.battery_, !deviceBasicInfoGETResponse.battery_.isEmpty(), deviceBasicInfoGETResponse.battery_);
                this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !deviceBasicInfoGETResponse.status_.isEmpty(), deviceBasicInfoGETResponse.status_);
                // For byte fields, presence is judged by whether the reference is ByteString.EMPTY
                // itself rather than by isEmpty.
                this.tutkKey_ = visitor.visitByteString(this.tutkKey_ != ByteString.EMPTY, this.tutkKey_, deviceBasicInfoGETResponse.tutkKey_ != ByteString.EMPTY, deviceBasicInfoGETResponse.tutkKey_);
                this.signKey_ = visitor.visitByteString(this.signKey_ != ByteString.EMPTY, this.signKey_, deviceBasicInfoGETResponse.signKey_ != ByteString.EMPTY, deviceBasicInfoGETResponse.signKey_);
                this.tutkUuid_ = visitor.visitString(!this.tutkUuid_.isEmpty(), this.tutkUuid_, !deviceBasicInfoGETResponse.tutkUuid_.isEmpty(), deviceBasicInfoGETResponse.tutkUuid_);
                this.deviceSoftwareVersion_ = visitor.visitString(!this.deviceSoftwareVersion_.isEmpty(), this.deviceSoftwareVersion_, !deviceBasicInfoGETResponse.deviceSoftwareVersion_.isEmpty(), deviceBasicInfoGETResponse.deviceSoftwareVersion_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns the merged message itself.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // The loop ends on tag 0, or when skipField returns false, which it does for an
                // end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // tag 0 marks the end of input; unknown fields are skipped until skipField fails
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // A repeated tag overwrites the earlier value, so the last
                                // occurrence in the input wins; invalid UTF-8 here fails the whole
                                // parse.
                                this.deviceModel_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.deviceId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                this.deviceNickname_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 34) {
                                this.battery_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 42) {
                                this.status_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 50) {
                                // Byte fields are read without any encoding check, so any content
                                // is kept.
                                this.tutkKey_ = codedInputStream.readBytes();
                            } else if (readTag == 58) {
                                this.signKey_ = codedInputStream.readBytes();
                            } else if (readTag == 66) {
                                this.tutkUuid_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 74) {
                                this.deviceSoftwareVersion_ = codedInputStream.readStringRequireUtf8();
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped so it can leave dynamicMethod,
                            // which declares none; the partly filled message is attached as the
                            // unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O errors are first turned into
                            // InvalidProtocolBufferException so that callers see a single
                            // exception type carrying the partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // A completed merge falls out of the switch to the final return.
                break;
            case GET_DEFAULT_INSTANCE:
                // Like a completed stream merge, this reaches the shared return of
                // DEFAULT_INSTANCE at the end of the method.
                break;
            case GET_PARSER:
                // The outer check skips the lock once the parser exists; the inner one stops two
                // threads that both saw null from creating two parsers.
                if (PARSER == null) {
                    synchronized (DeviceBasicInfoGETResponse.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request not handled above fails here.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static DeviceBasicInfoGETResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceBasicInfoGETResponse> parser() {
        // getParserForType reaches the GET_PARSER branch, so this returns the same lazily created
        // parser every time.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Each mutator calls copyOnWrite before changing the wrapped message, so a message already
     * returned by build is not altered by later edits to the builder.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceBasicInfoGETResponse, Builder> implements DeviceBasicInfoGETResponseOrBuilder {
        private Builder() {
            // The default is passed as the prototype from which the library makes the builder's
            // working message.
            super(DeviceBasicInfoGETResponse.DEFAULT_INSTANCE);
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getDeviceModel() {
            // Getters read straight through to the working message, so they reflect every edit
            // made so far.
            return this.instance.getDeviceModel();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getDeviceModelBytes() {
            return this.instance.getDeviceModelBytes();
        }

        /**
         * Returns this so calls can be chained; a null argument throws NullPointerException from
         * the private setter after copyOnWrite has already run.
         */
        public Builder setDeviceModel(String str) {
            copyOnWrite();
            this.instance.setDeviceModel(str);
            return this;
        }

        public Builder clearDeviceModel() {
            // Afterwards the field is empty and is left out when the built message is written.
            copyOnWrite();
            this.instance.clearDeviceModel();
            return this;
        }

        public Builder setDeviceModelBytes(ByteString byteString) {
            copyOnWrite();
            // Invalid UTF-8 throws IllegalArgumentException and leaves the field unchanged.
            this.instance.setDeviceModelBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getDeviceId() {
            return this.instance.getDeviceId();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getDeviceIdBytes() {
            return this.instance.getDeviceIdBytes();
        }

        public Builder setDeviceId(String str) {
            copyOnWrite();
            this.instance.setDeviceId(str);
            return this;
        }

        public Builder clearDeviceId() {
            copyOnWrite();
            this.instance.clearDeviceId();
            return this;
        }

        public Builder setDeviceIdBytes(ByteString byteString) {
            copyOnWrite();
            // Same UTF-8 rule as setDeviceModelBytes, applied to the device id.
            this.instance.setDeviceIdBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getDeviceNickname() {
            return this.instance.getDeviceNickname();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getDeviceNicknameBytes() {
            return this.instance.getDeviceNicknameBytes();
        }

        public Builder setDeviceNickname(String str) {
            copyOnWrite();
            this.instance.setDeviceNickname(str);
            return this;
        }

        public Builder clearDeviceNickname() {
            copyOnWrite();
            this.instance.clearDeviceNickname();
            return this;
        }

        public Builder setDeviceNicknameBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setDeviceNicknameBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getBattery() {
            return this.instance.getBattery();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getBatteryBytes() {
            return this.instance.getBatteryBytes();
        }

        public Builder setBattery(String str) {
            copyOnWrite();
            // Any text is accepted, since no check is made on the battery value beyond null.
            this.instance.setBattery(str);
            return this;
        }

        public Builder clearBattery() {
            copyOnWrite();
            this.instance.clearBattery();
            return this;
        }

        public Builder setBatteryBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setBatteryBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getStatus() {
            return this.instance.getStatus();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getStatusBytes() {
            return this.instance.getStatusBytes();
        }

        public Builder setStatus(String str) {
            copyOnWrite();
            // The status is kept as free text; nothing here restricts its values.
            this.instance.setStatus(str);
            return this;
        }

        public Builder clearStatus() {
            copyOnWrite();
            this.instance.clearStatus();
            return this;
        }

        public Builder setStatusBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setStatusBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getTutkKey() {
            return this.instance.getTutkKey();
        }

        public Builder setTutkKey(ByteString byteString) {
            copyOnWrite();
            // Any bytes are accepted and stored as given, with no UTF-8 check.
            this.instance.setTutkKey(byteString);
            return this;
        }

        public Builder clearTutkKey() {
            copyOnWrite();
            this.instance.clearTutkKey();
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getSignKey() {
            return this.instance.getSignKey();
        }

        public Builder setSignKey(ByteString byteString) {
            copyOnWrite();
            // Null throws NullPointerException; an empty ByteString is accepted and is then
            // skipped when writing.
            this.instance.setSignKey(byteString);
            return this;
        }

        public Builder clearSignKey() {
            copyOnWrite();
            this.instance.clearSignKey();
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getTutkUuid() {
            return this.instance.getTutkUuid();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getTutkUuidBytes() {
            return this.instance.getTutkUuidBytes();
        }

        public Builder setTutkUuid(String str) {
            copyOnWrite();
            // Stored as text and written as field 8.
            this.instance.setTutkUuid(str);
            return this;
        }

        public Builder clearTutkUuid() {
            copyOnWrite();
            this.instance.clearTutkUuid();
            return this;
        }

        public Builder setTutkUuidBytes(ByteString byteString) {
            copyOnWrite();
            this.instance.setTutkUuidBytes(byteString);
            return this;
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public String getDeviceSoftwareVersion() {
            return this.instance.getDeviceSoftwareVersion();
        }

        @Override // com.bravofen.dunmi.proto.DeviceBasicInfoGETResponseOrBuilder
        public ByteString getDeviceSoftwareVersionBytes() {
            return this.instance.getDeviceSoftwareVersionBytes();
        }

        public Builder setDeviceSoftwareVersion(String str) {
            copyOnWrite();
            // Stored as text and written as field 9, the last field written.
            this.instance.setDeviceSoftwareVersion(str);
            return this;
        }

        public Builder clearDeviceSoftwareVersion() {
            copyOnWrite();
            this.instance.clearDeviceSoftwareVersion();
            return this;
        }

        public Builder setDeviceSoftwareVersionBytes(ByteString byteString) {
            copyOnWrite();
            // Invalid UTF-8 throws before the field is changed, so a failed call keeps the
            // previous version text.
            this.instance.setDeviceSoftwareVersionBytes(byteString);
            return this;
        }
    }
}
