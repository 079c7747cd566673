/*
 * Holds six settings fields, four enum statuses and two unsigned 64-bit times, as an immutable
 * protobuf-lite message with a nested Builder. Reads go through getters that turn the stored raw
 * ints into Status constants. Changes from outside go through the Builder, which calls the
 * message's private setters after copyOnWrite. writeTo and getSerializedSize emit or count only
 * fields that are not zero, and the size is cached in memoizedSerializedSize. Parsing, merging,
 * builder creation and parser lookup all route through dynamicMethod, which the protobuf runtime
 * drives with DEFAULT_INSTANCE as the prototype.
 */
package com.bravofen.dunmi.proto;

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

@SuppressWarnings({"unused", "FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection", "MismatchedReadAndWriteOfArray"})
public final class PushSettingResponse extends
        GeneratedMessageLite<PushSettingResponse, PushSettingResponse.Builder> implements
        PushSettingResponseOrBuilder {
    private PushSettingResponse() {
    }

    // Status numbers are what go on the wire; OPEN is 0, so a status field left unset reads back
    // as OPEN.
    public enum Status implements Internal.EnumLite {
        /**
         * <code>OPEN = 0;</code>
         */
        OPEN(0),
        /**
         * <code>CLOSE = 1;</code>
         */
        CLOSE(1),
        /**
         * forNumber never returns UNRECOGNIZED; the getters substitute it when the stored int
         * matches no other constant, and its getNumber yields -1.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OPEN = 0;</code>
         */
        public static final int OPEN_VALUE = 0;
        /**
         * <code>CLOSE = 1;</code>
         */
        public static final int CLOSE_VALUE = 1;


        @Override

        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps wire numbers back to constants; any number other than 0 or 1 gives null, e.g.
         * forNumber(2) is null, and the getters in this class turn that null into UNRECOGNIZED.
         */
        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return OPEN;
                case 1:
                    return CLOSE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The protobuf runtime uses this lookup to resolve numbers to constants; it delegates to
         * forNumber, so unknown numbers resolve to null.
         */
        private static final Internal.EnumLiteMap<
                Status> internalValueMap =
                new Internal.EnumLiteMap<Status>() {
                    @Override

                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };


        private final int value;

        Status(int value) {
            this.value = value;
        }
    }

    // The field number constants match the numbers used in writeTo and getSerializedSize and the
    // tags in MERGE_FROM_STREAM, where tag = field number shifted left by 3, e.g. field 1 gives
    // tag 8.
    public static final int BASIC_STATUS_FIELD_NUMBER = 1;
    // Stored as the raw int rather than a Status, so numbers unknown to the enum are kept through
    // parsing and written back out unchanged.
    private int basicStatus_;

    /**
     * <code>PushSettingResponse.Status basic_status = 1;</code>
     */
    @Override

    public int getBasicStatusValue() {
        // Returns the raw number even when it matches no constant, e.g. 7 stays 7, whereas
        // getBasicStatus gives UNRECOGNIZED for it.
        return basicStatus_;
    }

    /**
     * <code>PushSettingResponse.Status basic_status = 1;</code>
     */
    @Override

    public Status getBasicStatus() {
        // A stored 0 gives OPEN, 1 gives CLOSE, and any other number gives UNRECOGNIZED rather
        // than null.
        Status result = Status.forNumber(basicStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>PushSettingResponse.Status basic_status = 1;</code>
     */
    private void setBasicStatusValue(int value) {
        // Accepts any int without checking it against Status, so numbers other than 0 and 1 can be
        // stored.
        this.basicStatus_ = value;
    }

    /**
     * <code>PushSettingResponse.Status basic_status = 1;</code>
     */
    private void setBasicStatus(Status value) {
        // Null is rejected explicitly before getNumber would be called on it.
        if (value == null) {
            throw new NullPointerException(); //protobuf 空指针异常
        }

        basicStatus_ = value.getNumber();
    }

    /**
     * <code>PushSettingResponse.Status basic_status = 1;</code>
     */
    private void clearBasicStatus() {

        // Zero is the OPEN number, so clearing makes the field equal to the default, and writeTo
        // then omits it.
        basicStatus_ = 0;
    }

    public static final int DND_STATUS_FIELD_NUMBER = 2;
    private int dndStatus_;

    /**
     * <code>PushSettingResponse.Status dnd_status = 2;</code>
     */
    @Override

    public int getDndStatusValue() {
        return dndStatus_;
    }

    /**
     * <code>PushSettingResponse.Status dnd_status = 2;</code>
     */
    @Override

    public Status getDndStatus() {
        Status result = Status.forNumber(dndStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>PushSettingResponse.Status dnd_status = 2;</code>
     */
    private void setDndStatusValue(int value) {
        this.dndStatus_ = value;
    }

    /**
     * <code>PushSettingResponse.Status dnd_status = 2;</code>
     */
    private void setDndStatus(Status value) {
        if (value == null) {
            throw new NullPointerException(); //protobuf 空指针异常
        }

        dndStatus_ = value.getNumber();
    }

    /**
     * <code>PushSettingResponse.Status dnd_status = 2;</code>
     */
    private void clearDndStatus() {

        dndStatus_ = 0;
    }

    public static final int DND_BEGIN_TIME_FIELD_NUMBER = 3;
    // The uint64 wire value is held in a signed long, so values above Long.MAX_VALUE appear
    // negative here while their bits stay intact.
    private long dndBeginTime_;

    /**
     * <code>uint64 dnd_begin_time = 3;</code>
     */
    @Override

    public long getDndBeginTime() {
        return dndBeginTime_;
    }

    /**
     * <code>uint64 dnd_begin_time = 3;</code>
     */
    private void setDndBeginTime(long value) {

        dndBeginTime_ = value;
    }

    /**
     * <code>uint64 dnd_begin_time = 3;</code>
     */
    private void clearDndBeginTime() {

        // Zero is the default, so a cleared time is not serialized.
        dndBeginTime_ = 0L;
    }

    public static final int DND_END_TIME_FIELD_NUMBER = 4;
    // Same unsigned-in-signed handling as dndBeginTime_.
    private long dndEndTime_;

    /**
     * <code>uint64 dnd_end_time = 4;</code>
     */
    @Override

    public long getDndEndTime() {
        return dndEndTime_;
    }

    /**
     * <code>uint64 dnd_end_time = 4;</code>
     */
    private void setDndEndTime(long value) {

        dndEndTime_ = value;
    }

    /**
     * <code>uint64 dnd_end_time = 4;</code>
     */
    private void clearDndEndTime() {

        dndEndTime_ = 0L;
    }

    public static final int VIBRATE_STATUS_FIELD_NUMBER = 5;
    private int vibrateStatus_;

    /**
     * <code>PushSettingResponse.Status vibrate_status = 5;</code>
     */
    @Override

    public int getVibrateStatusValue() {
        return vibrateStatus_;
    }

    /**
     * <code>PushSettingResponse.Status vibrate_status = 5;</code>
     */
    @Override

    public Status getVibrateStatus() {
        Status result = Status.forNumber(vibrateStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>PushSettingResponse.Status vibrate_status = 5;</code>
     */
    private void setVibrateStatusValue(int value) {
        this.vibrateStatus_ = value;
    }

    /**
     * <code>PushSettingResponse.Status vibrate_status = 5;</code>
     */
    private void setVibrateStatus(Status value) {
        if (value == null) {
            throw new NullPointerException(); //protobuf 空指针异常
        }

        vibrateStatus_ = value.getNumber();
    }

    /**
     * <code>PushSettingResponse.Status vibrate_status = 5;</code>
     */
    private void clearVibrateStatus() {

        vibrateStatus_ = 0;
    }

    public static final int SOUND_STATUS_FIELD_NUMBER = 6;
    private int soundStatus_;

    /**
     * <code>PushSettingResponse.Status sound_status = 6;</code>
     */
    @Override

    public int getSoundStatusValue() {
        return soundStatus_;
    }

    /**
     * <code>PushSettingResponse.Status sound_status = 6;</code>
     */
    @Override

    public Status getSoundStatus() {
        Status result = Status.forNumber(soundStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>PushSettingResponse.Status sound_status = 6;</code>
     */
    private void setSoundStatusValue(int value) {
        this.soundStatus_ = value;
    }

    /**
     * <code>PushSettingResponse.Status sound_status = 6;</code>
     */
    private void setSoundStatus(Status value) {
        if (value == null) {
            throw new NullPointerException();  //protobuf 空指针异常
        }

        soundStatus_ = value.getNumber();
    }

    /**
     * <code>PushSettingResponse.Status sound_status = 6;</code>
     */
    private void clearSoundStatus() {

        soundStatus_ = 0;
    }

    // Each field is written only if it differs from its zero default (OPEN or 0), in ascending
    // field-number order. The conditions must stay identical to those in getSerializedSize, or the
    // computed size will not match the bytes written.
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Status.OPEN.getNumber() is 0, so an OPEN basic status produces no bytes at all.
        if (this.basicStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(1, this.basicStatus_);
        }
        if (this.dndStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(2, this.dndStatus_);
        }
        // Example: dndBeginTime_ = 300 writes tag byte 24 followed by the two-byte varint for 300,
        // three bytes in total.
        if (this.dndBeginTime_ != 0) {
            output.writeUInt64(3, this.dndBeginTime_);
        }
        if (this.dndEndTime_ != 0) {
            output.writeUInt64(4, this.dndEndTime_);
        }
        if (this.vibrateStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(5, this.vibrateStatus_);
        }
        if (this.soundStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(6, this.soundStatus_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; once computed, the cached value is returned
        // on later calls without summing again.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Example: basicStatus_ = 1 adds computeEnumSize(1, 1) = 2, one tag byte and one value
        // byte; a message with every field at its default has size 0.
        if (this.basicStatus_ != Status.OPEN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, this.basicStatus_);
        }
        if (this.dndStatus_ != Status.OPEN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, this.dndStatus_);
        }
        if (this.dndBeginTime_ != 0) {
            size += CodedOutputStream
                    .computeUInt64Size(3, this.dndBeginTime_);
        }
        if (this.dndEndTime_ != 0) {
            size += CodedOutputStream
                    .computeUInt64Size(4, this.dndEndTime_);
        }
        if (this.vibrateStatus_ != Status.OPEN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, this.vibrateStatus_);
        }
        if (this.soundStatus_ != Status.OPEN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(6, this.soundStatus_);
        }
        // Stored only after all six fields are summed, so a partial total is never cached.
        this.memoizedSerializedSize = size;
        return size;
    }

    // Every parseFrom and parseDelimitedFrom overload hands DEFAULT_INSTANCE to the library
    // helper, which creates a fresh instance through dynamicMethod and fills it from the input.
    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Reads a varint length prefix first, then parses exactly that many bytes as one message.
    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    @SuppressWarnings("JavaDoc")
    public static PushSettingResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // The builder starts from the immutable default instance, so every field begins at zero, which
    // is OPEN for the statuses.
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PushSettingResponse prototype) {
        // Merging goes through the VISIT case with the merge visitor, so only the prototype's
        // non-zero fields are copied; a zero field in the prototype leaves the builder's value
        // unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code PushSettingResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PushSettingResponse, Builder> implements
            PushSettingResponseOrBuilder {
        // Construct using com.google.protobuf.GeneratedMessageLite.Builder
        private Builder() {
            // The builder's instance starts as the shared default, and copyOnWrite replaces it
            // with a private mutable copy before the first change.
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>PushSettingResponse.Status basic_status = 1;</code>
         */
        @Override

        public int getBasicStatusValue() {
            // Reads go straight to the current instance without copying.
            return instance.getBasicStatusValue();
        }

        /**
         * <code>PushSettingResponse.Status basic_status = 1;</code>
         */
        public Builder setBasicStatusValue(int value) {
            // copyOnWrite must come before every mutation so that the default instance, or any
            // message already returned by build(), is not modified. Each setter and clearer here
            // follows that order and returns this for chaining.
            copyOnWrite();
            instance.setBasicStatusValue(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status basic_status = 1;</code>
         */
        @Override

        public Status getBasicStatus() {
            return instance.getBasicStatus();
        }

        /**
         * <code>PushSettingResponse.Status basic_status = 1;</code>
         */
        public Builder setBasicStatus(Status value) {
            copyOnWrite();
            // A null value throws NullPointerException from the message's setter after copyOnWrite
            // has already run.
            instance.setBasicStatus(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status basic_status = 1;</code>
         */
        public Builder clearBasicStatus() {
            copyOnWrite();
            instance.clearBasicStatus();
            return this;
        }

        /**
         * <code>PushSettingResponse.Status dnd_status = 2;</code>
         */
        @Override

        public int getDndStatusValue() {
            return instance.getDndStatusValue();
        }

        /**
         * <code>PushSettingResponse.Status dnd_status = 2;</code>
         */
        public Builder setDndStatusValue(int value) {
            copyOnWrite();
            instance.setDndStatusValue(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status dnd_status = 2;</code>
         */
        @Override

        public Status getDndStatus() {
            return instance.getDndStatus();
        }

        /**
         * <code>PushSettingResponse.Status dnd_status = 2;</code>
         */
        public Builder setDndStatus(Status value) {
            copyOnWrite();
            instance.setDndStatus(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status dnd_status = 2;</code>
         */
        public Builder clearDndStatus() {
            copyOnWrite();
            instance.clearDndStatus();
            return this;
        }

        /**
         * <code>uint64 dnd_begin_time = 3;</code>
         */
        @Override

        public long getDndBeginTime() {
            return instance.getDndBeginTime();
        }

        /**
         * <code>uint64 dnd_begin_time = 3;</code>
         */
        public Builder setDndBeginTime(long value) {
            copyOnWrite();
            instance.setDndBeginTime(value);
            return this;
        }

        /**
         * <code>uint64 dnd_begin_time = 3;</code>
         */
        public Builder clearDndBeginTime() {
            copyOnWrite();
            instance.clearDndBeginTime();
            return this;
        }

        /**
         * <code>uint64 dnd_end_time = 4;</code>
         */
        @Override

        public long getDndEndTime() {
            return instance.getDndEndTime();
        }

        /**
         * <code>uint64 dnd_end_time = 4;</code>
         */
        public Builder setDndEndTime(long value) {
            copyOnWrite();
            instance.setDndEndTime(value);
            return this;
        }

        /**
         * <code>uint64 dnd_end_time = 4;</code>
         */
        public Builder clearDndEndTime() {
            copyOnWrite();
            instance.clearDndEndTime();
            return this;
        }

        /**
         * <code>PushSettingResponse.Status vibrate_status = 5;</code>
         */
        @Override

        public int getVibrateStatusValue() {
            return instance.getVibrateStatusValue();
        }

        /**
         * <code>PushSettingResponse.Status vibrate_status = 5;</code>
         */
        public Builder setVibrateStatusValue(int value) {
            copyOnWrite();
            instance.setVibrateStatusValue(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status vibrate_status = 5;</code>
         */
        @Override

        public Status getVibrateStatus() {
            return instance.getVibrateStatus();
        }

        /**
         * <code>PushSettingResponse.Status vibrate_status = 5;</code>
         */
        public Builder setVibrateStatus(Status value) {
            copyOnWrite();
            instance.setVibrateStatus(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status vibrate_status = 5;</code>
         */
        public Builder clearVibrateStatus() {
            copyOnWrite();
            instance.clearVibrateStatus();
            return this;
        }

        /**
         * <code>PushSettingResponse.Status sound_status = 6;</code>
         */
        @Override

        public int getSoundStatusValue() {
            return instance.getSoundStatusValue();
        }

        /**
         * <code>PushSettingResponse.Status sound_status = 6;</code>
         */
        public Builder setSoundStatusValue(int value) {
            copyOnWrite();
            instance.setSoundStatusValue(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status sound_status = 6;</code>
         */
        @Override

        public Status getSoundStatus() {
            return instance.getSoundStatus();
        }

        /**
         * <code>PushSettingResponse.Status sound_status = 6;</code>
         */
        public Builder setSoundStatus(Status value) {
            copyOnWrite();
            instance.setSoundStatus(value);
            return this;
        }

        /**
         * <code>PushSettingResponse.Status sound_status = 6;</code>
         */
        public Builder clearSoundStatus() {
            copyOnWrite();
            instance.clearSoundStatus();
            return this;
        }
    }

    // The protobuf-lite runtime calls this single dispatch point for creation, merging, parsing
    // and parser lookup; any MethodToInvoke without a case here ends at the
    // UnsupportedOperationException below.
    @Override

    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PushSettingResponse();
            }
            case IS_INITIALIZED: {
                // A non-null result signals that the message is initialized; no field here is
                // required.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // With no repeated or nested fields, there is nothing extra to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // arg0 is the visitor and arg1 the other message. Each visitInt or visitLong call
                // is told whether each side is non-zero, and the merge visitor keeps this
                // message's value unless the other's is non-zero. For example, this.dndStatus_ = 1
                // and other.dndStatus_ = 0 leaves 1.
                Visitor visitor = (Visitor) arg0;
                PushSettingResponse other = (PushSettingResponse) arg1;
                basicStatus_ = visitor.visitInt(basicStatus_ != 0, basicStatus_,
                        other.basicStatus_ != 0, other.basicStatus_);
                dndStatus_ = visitor.visitInt(dndStatus_ != 0, dndStatus_,
                        other.dndStatus_ != 0, other.dndStatus_);
                dndBeginTime_ = visitor.visitLong(dndBeginTime_ != 0L, dndBeginTime_,
                        other.dndBeginTime_ != 0L, other.dndBeginTime_);
                dndEndTime_ = visitor.visitLong(dndEndTime_ != 0L, dndEndTime_,
                        other.dndEndTime_ != 0L, other.dndEndTime_);
                vibrateStatus_ = visitor.visitInt(vibrateStatus_ != 0, vibrateStatus_,
                        other.vibrateStatus_ != 0, other.vibrateStatus_);
                soundStatus_ = visitor.visitInt(soundStatus_ != 0, soundStatus_,
                        other.soundStatus_ != 0, other.soundStatus_);
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                // Reads tags until the end of input (tag 0) or until skipField returns false for
                // an end-group tag.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Each tag is the field number shifted left three bits plus wire type 0
                        // (varint), giving 8, 16, 24, 32, 40 and 48 for fields 1 to 6. Case order
                        // does not matter; default catches any other tag.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields and fields with an unexpected wire type are
                                // skipped and discarded, since this message keeps no unknown-field
                                // storage.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // The raw enum number is stored unchecked, so a value such as 5 is
                                // kept and later reported as UNRECOGNIZED by the getter.
                                int rawValue = input.readEnum();
                                basicStatus_ = rawValue;
                                break;
                            }
                            case 16: {
                                int rawValue = input.readEnum();
                                dndStatus_ = rawValue;
                                break;
                            }
                            case 24: {

                                // A field that appears more than once is overwritten each time, so
                                // the last value read wins.
                                dndBeginTime_ = input.readUInt64();
                                break;
                            }
                            case 32: {

                                dndEndTime_ = input.readUInt64();
                                break;
                            }
                            case 40: {
                                int rawValue = input.readEnum();
                                vibrateStatus_ = rawValue;
                                break;
                            }
                            case 48: {
                                int rawValue = input.readEnum();
                                soundStatus_ = rawValue;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException, carrying the partly filled message through
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first converted to InvalidProtocolBufferException
                        // with the same message, so callers see one error type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to here after its loop, so a completed stream merge
            // returns DEFAULT_INSTANCE while the parsed data stays in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile PARSER and the second null check
                // inside the class lock ensure that only one parser is built, even when first
                // calls arrive concurrently.
                if (PARSER == null) {
                    synchronized (PushSettingResponse
                            .class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // Shared prototype for parsing and for builders; it is created once in the static block and
    // frozen.
    private static final PushSettingResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new PushSettingResponse();
        // makeImmutable runs before any builder or parser can receive the instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PushSettingResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PushSettingResponse> PARSER;

    public static Parser<PushSettingResponse> parser() {
        // Goes through GET_PARSER, so the first call creates the shared parser.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
