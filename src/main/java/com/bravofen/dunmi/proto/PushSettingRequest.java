/*
 * A protobuf-lite message holding six push settings: four Status fields (basic, do-not-disturb,
 * vibrate, sound), each stored as a raw int, and two uint64 times. Callers change values only
 * through the nested Builder, whose setters call copyOnWrite and then the message's private
 * setters. writeTo and getSerializedSize skip every field that holds 0 (OPEN or a zero time), and
 * getSerializedSize caches its result. The static parseFrom overloads pass DEFAULT_INSTANCE to the
 * library, which calls dynamicMethod with MERGE_FROM_STREAM to decode each tag into a field.
 */
package com.bravofen.dunmi.proto;

/**
 * Every field starts at 0, which is OPEN for the Status fields. That is why a freshly made message
 * serializes to zero bytes.
 */
public  final class PushSettingRequest extends
        com.google.protobuf.GeneratedMessageLite<
                PushSettingRequest, PushSettingRequest.Builder> implements
        PushSettingRequestOrBuilder {
    /**
     * Only dynamicMethod (NEW_MUTABLE_INSTANCE) and the static initializer create instances, so
     * outside code must go through newBuilder, parseFrom or getDefaultInstance.
     */
    private PushSettingRequest() {
    }
    /**
     * Wire numbers 0 and 1 map to OPEN and CLOSE. UNRECOGNIZED is what the Status getters return
     * for any other stored number, and its getNumber yields -1.
     */
    public enum Status
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>OPEN = 0;</code>
         */
        OPEN(0),
        /**
         * <code>CLOSE = 1;</code>
         */
        CLOSE(1),
        /**
         * Because getNumber returns -1 here, passing UNRECOGNIZED to a Status setter stores -1,
         * which reads back as UNRECOGNIZED.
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

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for every number except 0 and 1, including -1, so forNumber(-1) does not
         * give back UNRECOGNIZED; the getters in this class turn that null into UNRECOGNIZED.
         */
        public static Status forNumber(int value) {
            switch (value) {
                case 0: return OPEN;
                case 1: return CLOSE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Status>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * The lookup the library uses to resolve Status by wire number; it delegates to forNumber,
         * so unknown numbers give null here too.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                Status> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Status>() {
                    @Override
                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };


        /**
         * The wire number returned by getNumber; -1 for UNRECOGNIZED.
         */
        private final int value;

        private Status(int value) {
            this.value = value;
        }
    }

    public static final int BASIC_STATUS_FIELD_NUMBER = 1;
    /**
     * Kept as a raw int rather than a Status, so a number this enum doesn't know (for example 7
     * read from the wire) survives parsing and is written back unchanged.
     */
    private int basicStatus_;
    @Override
    public int getBasicStatusValue() {
        return basicStatus_;
    }
    @Override
    public Status getBasicStatus() {
        // With basicStatus_ = 7, forNumber gives null and this returns UNRECOGNIZED, while
        // getBasicStatusValue still returns 7.
        Status result = Status.forNumber(basicStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * Accepts any int without checking it against Status, so out-of-range numbers can be stored on
     * purpose.
     */
    private void setBasicStatusValue(int value) {
            basicStatus_ = value;

    }
    private void setBasicStatus(Status value) {
        // Null is rejected here, before the field changes, so a failed call leaves the old value
        // in place.
        if (value == null) {
            throw new NullPointerException();
        }

        basicStatus_ = value.getNumber();

    }
    private void clearBasicStatus() {

        // 0 equals OPEN, so a cleared field is left out of writeTo's output and is read back as
        // OPEN.
        basicStatus_ = 0;
    }

    public static final int DND_STATUS_FIELD_NUMBER = 2;
    /**
     * Follows the same raw-int pattern as basicStatus_: any stored number is kept, and
     * getDndStatus maps unknown ones to UNRECOGNIZED.
     */
    private int dndStatus_;
    /**
     * <pre>免打扰状态</pre>
     */
    @Override
    public int getDndStatusValue() {
        return dndStatus_;
    }
    /**
     * <pre>免打扰状态</pre>
     */
    @Override
    public Status getDndStatus() {
        Status result = Status.forNumber(dndStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * <pre>免打扰状态</pre>
     */
    private void setDndStatusValue(int value) {
            dndStatus_ = value;

    }
    /**
     * <pre>免打扰状态</pre>
     */
    private void setDndStatus(Status value) {
        if (value == null) {
            throw new NullPointerException();
        }

        dndStatus_ = value.getNumber();

    }
    /**
     * <pre>免打扰状态</pre>
     */
    private void clearDndStatus() {

        dndStatus_ = 0;
    }

    public static final int DND_BEGIN_TIME_FIELD_NUMBER = 3;
    /**
     * Holds a uint64 in a signed long, so values above Long.MAX_VALUE appear negative in Java but
     * still encode as unsigned on the wire. No unit is fixed by this code.
     */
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

        // There is no range check and no check against dndEndTime_, so the begin time may be later
        // than the end time.
        dndBeginTime_ = value;
    }
    /**
     * <code>uint64 dnd_begin_time = 3;</code>
     */
    private void clearDndBeginTime() {

        dndBeginTime_ = 0L;
    }

    public static final int DND_END_TIME_FIELD_NUMBER = 4;
    /**
     * Handled like dndBeginTime_: a signed long carrying a uint64, with 0 meaning unset on the
     * wire.
     */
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
    /**
     * Follows the same raw-int pattern as basicStatus_, written as field 5.
     */
    private int vibrateStatus_;
    /**
     * <pre>震动状态</pre>
     */
    @Override
    public int getVibrateStatusValue() {
        return vibrateStatus_;
    }
    /**
     * <pre>震动状态</pre>
     */
    @Override
    public Status getVibrateStatus() {
        Status result = Status.forNumber(vibrateStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * <pre>震动状态</pre>
     */
    private void setVibrateStatusValue(int value) {
            vibrateStatus_ = value;

    }
    /**
     * <pre>震动状态</pre>
     */
    private void setVibrateStatus(Status value) {
        if (value == null) {
            throw new NullPointerException();
        }

        vibrateStatus_ = value.getNumber();

    }
    /**
     * <pre>震动状态</pre>
     */
    private void clearVibrateStatus() {

        vibrateStatus_ = 0;
    }

    public static final int SOUND_STATUS_FIELD_NUMBER = 6;
    /**
     * Follows the same raw-int pattern as basicStatus_, written as field 6.
     */
    private int soundStatus_;
    /**
     * <pre>声音状态</pre>
     */
    @Override
    public int getSoundStatusValue() {
        return soundStatus_;
    }
    /**
     * <pre>声音状态</pre>
     */
    @Override
    public Status getSoundStatus() {
        Status result = Status.forNumber(soundStatus_);
        return result == null ? Status.UNRECOGNIZED : result;
    }
    /**
     * <pre>声音状态</pre>
     */
    private void setSoundStatusValue(int value) {
            soundStatus_ = value;

    }
    /**
     * <pre>声音状态</pre>
     */
    private void setSoundStatus(Status value) {
        if (value == null) {
            throw new NullPointerException();
        }

        soundStatus_ = value.getNumber();

    }
    /**
     * <pre>声音状态</pre>
     */
    private void clearSoundStatus() {

        soundStatus_ = 0;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order, and each is written only when non-zero. A
        // message with every status OPEN and both times 0 writes nothing at all.
        if (basicStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(1, basicStatus_);
        }
        if (dndStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(2, dndStatus_);
        }
        // A zero time is left out because a reader gets 0 for an absent field anyway.
        if (dndBeginTime_ != 0L) {
            output.writeUInt64(3, dndBeginTime_);
        }
        if (dndEndTime_ != 0L) {
            output.writeUInt64(4, dndEndTime_);
        }
        if (vibrateStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(5, vibrateStatus_);
        }
        if (soundStatus_ != Status.OPEN.getNumber()) {
            output.writeEnum(6, soundStatus_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is returned from the cache
        // without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each branch must match the matching condition in writeTo, or the reported size will
        // differ from the bytes written. Example: basicStatus_ = 1 costs 1 tag byte plus 1 varint
        // byte, so 2. A stored -1 costs 1 + 10 = 11, because negative enum values encode as
        // ten-byte varints.
        if (basicStatus_ != Status.OPEN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, basicStatus_);
        }
        if (dndStatus_ != Status.OPEN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, dndStatus_);
        }
        if (dndBeginTime_ != 0L) {
            // Example: dndBeginTime_ = 300 needs 1 tag byte plus a 2-byte varint (300 is above
            // 127), so 3 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, dndBeginTime_);
        }
        if (dndEndTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(4, dndEndTime_);
        }
        if (vibrateStatus_ != Status.OPEN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(5, vibrateStatus_);
        }
        if (soundStatus_ != Status.OPEN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(6, soundStatus_);
        }
        // Caches the size so later calls, such as the one made while writing a length prefix, skip
        // the recount.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the prototype. The library
     * builds a new instance and fills it through MERGE_FROM_STREAM, and malformed bytes surface as
     * InvalidProtocolBufferException.
     */
    public static PushSettingRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PushSettingRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PushSettingRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PushSettingRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PushSettingRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PushSettingRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can follow one another on one stream.
     */
    public static PushSettingRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PushSettingRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PushSettingRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PushSettingRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts from DEFAULT_INSTANCE, so every field begins at 0, which is OPEN for the
     * statuses.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The merge copies only the prototype's non-zero fields (see VISIT). Since the starting point
     * is all zeros, the result equals the prototype.
     */
    public static Builder newBuilder(PushSettingRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a message instance. Getters read it directly, and every mutator calls copyOnWrite
     * before changing it.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PushSettingRequest, Builder> implements
            PushSettingRequestOrBuilder {
        // Construct using PushSettingRequest.newBuilder()
        private Builder() {
            // The builder first points at the shared DEFAULT_INSTANCE. That is why copyOnWrite
            // must run before any change, or the shared default would be modified.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getBasicStatusValue() {
            return instance.getBasicStatusValue();
        }
        public Builder setBasicStatusValue(int value) {
            // Ensures the builder owns a private mutable copy before the change. Without it the
            // write could land on DEFAULT_INSTANCE or on a message already returned from build.
            copyOnWrite();
            instance.setBasicStatusValue(value);
            return this;
        }
        @Override
        public Status getBasicStatus() {
            return instance.getBasicStatus();
        }
        /**
         * A null value makes the instance setter throw NullPointerException after copyOnWrite has
         * run; the field itself is left unchanged.
         */
        public Builder setBasicStatus(Status value) {
            copyOnWrite();
            instance.setBasicStatus(value);
            return this;
        }
        public Builder clearBasicStatus() {
            copyOnWrite();
            instance.clearBasicStatus();
            return this;
        }

        /**
         * <pre>免打扰状态</pre>
         */
        @Override
        public int getDndStatusValue() {
            return instance.getDndStatusValue();
        }
        /**
         * <pre>免打扰状态</pre>
         */
        public Builder setDndStatusValue(int value) {
            copyOnWrite();
            instance.setDndStatusValue(value);
            return this;
        }
        /**
         * <pre>免打扰状态</pre>
         */
        @Override
        public Status getDndStatus() {
            return instance.getDndStatus();
        }
        /**
         * <pre>免打扰状态</pre>
         */
        public Builder setDndStatus(Status value) {
            copyOnWrite();
            instance.setDndStatus(value);
            return this;
        }
        /**
         * <pre>免打扰状态</pre>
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
         * <pre>震动状态</pre>
         */
        @Override
        public int getVibrateStatusValue() {
            return instance.getVibrateStatusValue();
        }
        /**
         * <pre>震动状态</pre>
         */
        public Builder setVibrateStatusValue(int value) {
            copyOnWrite();
            instance.setVibrateStatusValue(value);
            return this;
        }
        /**
         * <pre>震动状态</pre>
         */
        @Override
        public Status getVibrateStatus() {
            return instance.getVibrateStatus();
        }
        /**
         * <pre>震动状态</pre>
         */
        public Builder setVibrateStatus(Status value) {
            copyOnWrite();
            instance.setVibrateStatus(value);
            return this;
        }
        /**
         * <pre>震动状态</pre>
         */
        public Builder clearVibrateStatus() {
            copyOnWrite();
            instance.clearVibrateStatus();
            return this;
        }

        /**
         * <pre>声音状态</pre>
         */
        @Override
        public int getSoundStatusValue() {
            return instance.getSoundStatusValue();
        }
        /**
         * <pre>声音状态</pre>
         */
        public Builder setSoundStatusValue(int value) {
            copyOnWrite();
            instance.setSoundStatusValue(value);
            return this;
        }
        /**
         * <pre>声音状态</pre>
         */
        @Override
        public Status getSoundStatus() {
            return instance.getSoundStatus();
        }
        /**
         * <pre>声音状态</pre>
         */
        public Builder setSoundStatus(Status value) {
            copyOnWrite();
            instance.setSoundStatus(value);
            return this;
        }
        /**
         * <pre>声音状态</pre>
         */
        public Builder clearSoundStatus() {
            copyOnWrite();
            instance.clearSoundStatus();
            return this;
        }
    }
    /**
     * The library dispatches its lifecycle steps here: creating instances and builders, merging,
     * stream parsing and parser lookup.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PushSettingRequest();
            }
            // A non-null result reports the message as initialized; no field here is required, so
            // every instance passes.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing, since every field is a primitive.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Combines this message with other field by field, using "non-zero" as the presence
            // test. With the merge visitor, a non-zero field in other replaces this one, and a
            // zero leaves it alone. Example: this.dndStatus_ = 1 and other.dndStatus_ = 0 leaves
            // 1, so a merge can never reset a field to OPEN or 0.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                PushSettingRequest other = (PushSettingRequest) arg1;
                basicStatus_ = visitor.visitInt(basicStatus_ != 0, basicStatus_, other.basicStatus_ != 0, other.basicStatus_);
                dndStatus_ = visitor.visitInt(dndStatus_ != 0, dndStatus_, other.dndStatus_ != 0, other.dndStatus_);
                dndBeginTime_ = visitor.visitLong(dndBeginTime_ != 0L, dndBeginTime_, other.dndBeginTime_ != 0L, other.dndBeginTime_);
                dndEndTime_ = visitor.visitLong(dndEndTime_ != 0L, dndEndTime_, other.dndEndTime_ != 0L, other.dndEndTime_);
                vibrateStatus_ = visitor.visitInt(vibrateStatus_ != 0, vibrateStatus_, other.vibrateStatus_ != 0, other.vibrateStatus_);
                soundStatus_ = visitor.visitInt(soundStatus_ != 0, soundStatus_, other.soundStatus_ != 0, other.soundStatus_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {

                }
                return this;
            }
            // Reads tags until the input ends. Each tag is the field number shifted left by 3,
            // OR-ed with the wire type (0 for varints), so field 3 arrives as 3 << 3 | 0 = 24. A
            // field that appears twice keeps the last value read.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // A tag of 0 means the input is exhausted.
                        if (tag == 0) {
                            done = true;
                        } else {
                            switch (tag) {
                                case 8: {
                                    // The raw number is stored without checking it against Status,
                                    // so unknown values are kept rather than dropped.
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
                                // Tags for unknown fields are skipped and not stored, so those
                                // fields are lost on re-serialization. skipField returns false on
                                // an end-group tag, which ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // dynamicMethod declares no checked exceptions, so errors leave wrapped in
                    // RuntimeException. setUnfinishedMessage attaches the partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // A plain IOException is first turned into InvalidProtocolBufferException so
                    // both paths carry the same exception type and the partial message.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
                // falls through to return the default instance
            }
            // Also reached after a successful stream merge; the parsed values live in this, not in
            // the returned default.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The parser is created lazily with double-checked locking. PARSER is volatile,
                // and the second null check inside the lock ensures only one parser is installed
                // when threads race.
                com.google.protobuf.Parser<PushSettingRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (PushSettingRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<PushSettingRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached by any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    /**
     * The immutable all-default prototype shared by the parsers, newBuilder and
     * getDefaultInstance.
     */
    private static final PushSettingRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PushSettingRequest();
        // Locked before any use, so code that shares the instance cannot mutate it through the
        // normal paths.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static PushSettingRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PushSettingRequest> PARSER;

    /**
     * Goes through getParserForType, which ends in the GET_PARSER case and its lazily created
     * PARSER.
     */
    public static com.google.protobuf.Parser<PushSettingRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
