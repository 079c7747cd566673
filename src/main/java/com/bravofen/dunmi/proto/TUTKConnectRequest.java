package com.bravofen.dunmi.proto;

import java.util.Collections;
import java.util.List;

/**
 * Message sent to open a connection, carrying the app version, the video, audio and crypt types it
 * accepts, and a heartbeat flag. Instances are immutable once built or parsed, and all changes go
 * through Builder. Zero scalars and empty lists are the defaults and are never written to the
 * wire.
 */
public final class TUTKConnectRequest extends
        com.google.protobuf.GeneratedMessageLite<
                TUTKConnectRequest, TUTKConnectRequest.Builder> implements
        TUTKConnectRequestOrBuilder {
    /**
     * All three lists start as the shared empty immutable list. The first write to a list replaces
     * it with a private mutable copy, so an untouched message allocates nothing.
     */
    private TUTKConnectRequest() {
        supportVideoType_ = emptyIntList();
        supportAudioType_ = emptyIntList();
        supportCryptType_ = emptyIntList();
    }

    /**
     * Protobuf enum {@code dunmi.proto.TUTKConnectRequest.VideoType}
     */
    public enum VideoType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 默认h264 流
         * </pre>
         *
         * <code>H264 = 0;</code>
         */
        H264(0),
        /**
         * <pre>
         * m-jpeg流
         * </pre>
         *
         * <code>M_JPEG = 1;</code>
         */
        M_JPEG(1),
        /**
         * <pre>
         * i帧jpeg
         * </pre>
         *
         * <code>JPEG = 2;</code>
         */
        JPEG(2),
        /**
         * <pre>
         * h.265流
         * </pre>
         *
         * <code>HEVC = 3;</code>
         */
        HEVC(3),
        /**
         * This constant is never returned by forNumber. The list converters hand it back for any
         * wire number outside 0..3, so a list view never holds null. The raw number stays readable
         * through getSupportVideoTypeValue.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         * 默认h264 流
         * </pre>
         *
         * <code>H264 = 0;</code>
         */
        public static final int H264_VALUE = 0;
        /**
         * <pre>
         * m-jpeg流
         * </pre>
         *
         * <code>M_JPEG = 1;</code>
         */
        public static final int M_JPEG_VALUE = 1;
        /**
         * <pre>
         * i帧jpeg
         * </pre>
         *
         * <code>JPEG = 2;</code>
         */
        public static final int JPEG_VALUE = 2;
        /**
         * <pre>
         * h.265流
         * </pre>
         *
         * <code>HEVC = 3;</code>
         */
        public static final int HEVC_VALUE = 3;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static VideoType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number it does not know, including -1. Callers that must not see
         * null go through supportVideoType_converter_ instead.
         */
        public static VideoType forNumber(int value) {
            switch (value) {
                case 0:
                    return H264;
                case 1:
                    return M_JPEG;
                case 2:
                    return JPEG;
                case 3:
                    return HEVC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<VideoType>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * The protobuf runtime uses this map to turn wire numbers into constants. It shares
         * forNumber's null for unknown numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                VideoType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<VideoType>() {
                    @Override
                    public VideoType findValueByNumber(int number) {
                        return VideoType.forNumber(number);
                    }
                };


        private final int value;

        private VideoType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code dunmi.proto.TUTKConnectRequest.AudioType}
     */
    public enum AudioType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>AAC_LC = 0;</code>
         */
        AAC_LC(0),
        /**
         * <code>OPUS = 1;</code>
         */
        OPUS(1),
        /**
         * Stands for any audio number other than 0 or 1, and works the same way as
         * VideoType.UNRECOGNIZED.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>AAC_LC = 0;</code>
         */
        public static final int AAC_LC_VALUE = 0;
        /**
         * <code>OPUS = 1;</code>
         */
        public static final int OPUS_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static AudioType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 and 1 map to constants. Every other number, -1 included, gives null.
         */
        public static AudioType forNumber(int value) {
            switch (value) {
                case 0:
                    return AAC_LC;
                case 1:
                    return OPUS;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<AudioType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                AudioType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<AudioType>() {
                    @Override
                    public AudioType findValueByNumber(int number) {
                        return AudioType.forNumber(number);
                    }
                };


        private final int value;

        private AudioType(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code dunmi.proto.TUTKConnectRequest.CryptType}
     */
    public enum CryptType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>XChaCha20 = 0;</code>
         */
        XChaCha20(0),
        /**
         * Stands for any crypt number other than 0. XChaCha20 is the only value forNumber knows.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>XChaCha20 = 0;</code>
         */
        public static final int XChaCha20_VALUE = 0;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CryptType valueOf(int value) {
            return forNumber(value);
        }

        public static CryptType forNumber(int value) {
            switch (value) {
                case 0:
                    return XChaCha20;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CryptType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CryptType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CryptType>() {
                    @Override
                    public CryptType findValueByNumber(int number) {
                        return CryptType.forNumber(number);
                    }
                };


        private final int value;

        private CryptType(int value) {
            this.value = value;
        }
    }

    private int bitField0_;

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Holds a uint32 in a Java int. Values of 2^31 and above read back as negative here but are
     * encoded as unsigned.
     */
    private int version_;

    /**
     * <pre>
     * app 版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     *
     * @return The version.
     */
    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * <pre>
     * app 版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     *
     * @param value The version to set.
     */
    private void setVersion(int value) {
        // Any int is accepted. Setting 0 is the same as clearing, because writeTo and
        // getSerializedSize skip a zero version.
        version_ = value;
    }

    /**
     * <pre>
     * app 版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     */
    private void clearVersion() {
        version_ = 0;
    }

    public static final int SUPPORT_VIDEO_TYPE_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList supportVideoType_;

    /**
     * Maps raw wire numbers to VideoType, turning unknown ones into UNRECOGNIZED instead of null.
     * For example, a list holding 0, 7 reads as [H264, UNRECOGNIZED].
     */
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, VideoType> supportVideoType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, VideoType>() {
                @Override
                public VideoType convert(Integer from) {
                    VideoType result = VideoType.forNumber(from);
                    return result == null ? VideoType.UNRECOGNIZED : result;
                }
            };

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @return A list containing the supportVideoType.
     */
    @Override
    public List<VideoType> getSupportVideoTypeList() {
        // A live view over supportVideoType_ that converts each element on every read. No enum
        // list is stored.
        return new com.google.protobuf.Internal.ListAdapter<
                Integer, VideoType>(supportVideoType_, supportVideoType_converter_);
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @return The count of supportVideoType.
     */
    @Override
    public int getSupportVideoTypeCount() {
        return supportVideoType_.size();
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The supportVideoType at the given index.
     */
    @Override
    public VideoType getSupportVideoType(int index) {
        // Index must be in 0..count-1. Unknown numbers come back as UNRECOGNIZED, not null.
        return supportVideoType_converter_.convert(supportVideoType_.getInt(index));
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @return A list containing the enum numeric values on the wire for supportVideoType.
     */
    @Override
    public List<Integer> getSupportVideoTypeValueList() {
        // Returns the backing list itself, holding raw numbers that may include unknown ones. On a
        // built or parsed message that list has been made immutable.
        return supportVideoType_;
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportVideoType at the given index.
     */
    @Override
    public int getSupportVideoTypeValue(int index) {
        return supportVideoType_.getInt(index);
    }

    /**
     * The list may be the shared empty list or a frozen list from a built message, and writing to
     * either would affect other instances. The first write copies it, and later writes reuse the
     * copy.
     */
    private void ensureSupportVideoTypeIsMutable() {
        if (!supportVideoType_.isModifiable()) {
            supportVideoType_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(supportVideoType_);
        }
    }


    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param index The index to set the value at.
     * @param value The supportVideoType to set.
     */
    private void setSupportVideoType(
            int index, VideoType value) {
        // Rejected before the list is touched, so a null leaves the field unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportVideoTypeIsMutable();

        supportVideoType_.setInt(index, value.getNumber());
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param value The supportVideoType to add.
     */
    private void addSupportVideoType(VideoType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportVideoTypeIsMutable();

        supportVideoType_.addInt(value.getNumber());
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param values The supportVideoType to add.
     */
    private void addAllSupportVideoType(
            Iterable<? extends VideoType> values) {
        // Elements are appended one by one. If an element is null, the call stops with a
        // NullPointerException and the earlier elements stay added.
        ensureSupportVideoTypeIsMutable();
        for (VideoType value : values) {
            supportVideoType_.addInt(value.getNumber());
        }
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     */
    private void clearSupportVideoType() {
        // Points at the shared empty list instead of clearing in place. A frozen list that other
        // messages may share is never emptied.
        supportVideoType_ = emptyIntList();
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for supportVideoType to set.
     */
    private void setSupportVideoTypeValue(
            int index, int value) {
        // Accepts any int, including numbers no VideoType knows. They are written to the wire as
        // given and read back as UNRECOGNIZED.
        ensureSupportVideoTypeIsMutable();
        supportVideoType_.setInt(index, value);
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param value The enum numeric value on the wire for supportVideoType to add.
     */
    private void addSupportVideoTypeValue(int value) {
        ensureSupportVideoTypeIsMutable();
        supportVideoType_.addInt(value);
    }

    /**
     * <pre>
     * app 支持的视频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
     *
     * @param values The enum numeric values on the wire for supportVideoType to add.
     */
    private void addAllSupportVideoTypeValue(
            Iterable<Integer> values) {
        ensureSupportVideoTypeIsMutable();
        // Unboxes each Integer, so a null element throws midway and keeps the elements already
        // added.
        for (int value : values) {
            supportVideoType_.addInt(value);
        }
    }

    public static final int SUPPORT_AUDIO_TYPE_FIELD_NUMBER = 3;
    /**
     * Raw audio numbers follow the same rules as supportVideoType_: the shared empty list until
     * first write, and frozen after build.
     */
    private com.google.protobuf.Internal.IntList supportAudioType_;

    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, AudioType> supportAudioType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, AudioType>() {
                @Override
                public AudioType convert(Integer from) {
                    // Unknown audio numbers read as UNRECOGNIZED. For example, 5 gives
                    // UNRECOGNIZED and 1 gives OPUS.
                    AudioType result = AudioType.forNumber(from);
                    return result == null ? AudioType.UNRECOGNIZED : result;
                }
            };

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @return A list containing the supportAudioType.
     */
    @Override
    public List<AudioType> getSupportAudioTypeList() {
        return new com.google.protobuf.Internal.ListAdapter<
                Integer, AudioType>(supportAudioType_, supportAudioType_converter_);
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @return The count of supportAudioType.
     */
    @Override
    public int getSupportAudioTypeCount() {
        return supportAudioType_.size();
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The supportAudioType at the given index.
     */
    @Override
    public AudioType getSupportAudioType(int index) {
        return supportAudioType_converter_.convert(supportAudioType_.getInt(index));
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @return A list containing the enum numeric values on the wire for supportAudioType.
     */
    @Override
    public List<Integer> getSupportAudioTypeValueList() {
        return supportAudioType_;
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportAudioType at the given index.
     */
    @Override
    public int getSupportAudioTypeValue(int index) {
        return supportAudioType_.getInt(index);
    }

    /**
     * Copies a shared or frozen list before the first write, as for the video list.
     */
    private void ensureSupportAudioTypeIsMutable() {
        if (!supportAudioType_.isModifiable()) {
            supportAudioType_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(supportAudioType_);
        }
    }


    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The supportAudioType to set.
     */
    private void setSupportAudioType(
            int index, AudioType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportAudioTypeIsMutable();

        supportAudioType_.setInt(index, value.getNumber());
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param value The supportAudioType to add.
     */
    private void addSupportAudioType(AudioType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportAudioTypeIsMutable();

        supportAudioType_.addInt(value.getNumber());
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param values The supportAudioType to add.
     */
    private void addAllSupportAudioType(
            Iterable<? extends AudioType> values) {
        ensureSupportAudioTypeIsMutable();
        for (AudioType value : values) {
            supportAudioType_.addInt(value.getNumber());
        }
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     */
    private void clearSupportAudioType() {
        // Swaps in the shared empty list, so lists held by other messages are not emptied.
        supportAudioType_ = emptyIntList();
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for supportAudioType to set.
     */
    private void setSupportAudioTypeValue(
            int index, int value) {
        // Any int is stored unchecked, and unknown numbers read back as UNRECOGNIZED.
        ensureSupportAudioTypeIsMutable();
        supportAudioType_.setInt(index, value);
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param value The enum numeric value on the wire for supportAudioType to add.
     */
    private void addSupportAudioTypeValue(int value) {
        ensureSupportAudioTypeIsMutable();
        supportAudioType_.addInt(value);
    }

    /**
     * <pre>
     * app 支持的音频类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
     *
     * @param values The enum numeric values on the wire for supportAudioType to add.
     */
    private void addAllSupportAudioTypeValue(
            Iterable<Integer> values) {
        ensureSupportAudioTypeIsMutable();
        for (int value : values) {
            supportAudioType_.addInt(value);
        }
    }

    public static final int SUPPORT_CRYPT_TYPE_FIELD_NUMBER = 4;
    /**
     * Raw crypt numbers follow the same sharing and freezing rules as the other two lists.
     */
    private com.google.protobuf.Internal.IntList supportCryptType_;

    private static final com.google.protobuf.Internal.ListAdapter.Converter<
            Integer, CryptType> supportCryptType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, CryptType>() {
                @Override
                public CryptType convert(Integer from) {
                    // Only 0 maps to XChaCha20. Every other stored number reads as UNRECOGNIZED.
                    CryptType result = CryptType.forNumber(from);
                    return result == null ? CryptType.UNRECOGNIZED : result;
                }
            };

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @return A list containing the supportCryptType.
     */
    @Override
    public List<CryptType> getSupportCryptTypeList() {
        return new com.google.protobuf.Internal.ListAdapter<
                Integer, CryptType>(supportCryptType_, supportCryptType_converter_);
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @return The count of supportCryptType.
     */
    @Override
    public int getSupportCryptTypeCount() {
        return supportCryptType_.size();
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param index The index of the element to return.
     * @return The supportCryptType at the given index.
     */
    @Override
    public CryptType getSupportCryptType(int index) {
        return supportCryptType_converter_.convert(supportCryptType_.getInt(index));
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @return A list containing the enum numeric values on the wire for supportCryptType.
     */
    @Override
    public List<Integer> getSupportCryptTypeValueList() {
        return supportCryptType_;
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of supportCryptType at the given index.
     */
    @Override
    public int getSupportCryptTypeValue(int index) {
        return supportCryptType_.getInt(index);
    }

    /**
     * Copies a shared or frozen list before the first write, as for the video list.
     */
    private void ensureSupportCryptTypeIsMutable() {
        if (!supportCryptType_.isModifiable()) {
            supportCryptType_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(supportCryptType_);
        }
    }


    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param index The index to set the value at.
     * @param value The supportCryptType to set.
     */
    private void setSupportCryptType(
            int index, CryptType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportCryptTypeIsMutable();

        supportCryptType_.setInt(index, value.getNumber());
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param value The supportCryptType to add.
     */
    private void addSupportCryptType(CryptType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSupportCryptTypeIsMutable();

        supportCryptType_.addInt(value.getNumber());
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param values The supportCryptType to add.
     */
    private void addAllSupportCryptType(
            Iterable<? extends CryptType> values) {
        ensureSupportCryptTypeIsMutable();
        for (CryptType value : values) {
            supportCryptType_.addInt(value.getNumber());
        }
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     */
    private void clearSupportCryptType() {
        // Swaps in the shared empty list instead of clearing in place.
        supportCryptType_ = emptyIntList();
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for supportCryptType to set.
     */
    private void setSupportCryptTypeValue(
            int index, int value) {
        // Any int is stored unchecked, and unknown numbers read back as UNRECOGNIZED.
        ensureSupportCryptTypeIsMutable();
        supportCryptType_.setInt(index, value);
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param value The enum numeric value on the wire for supportCryptType to add.
     */
    private void addSupportCryptTypeValue(int value) {
        ensureSupportCryptTypeIsMutable();
        supportCryptType_.addInt(value);
    }

    /**
     * <pre>
     * app 支持的加密类型
     * </pre>
     *
     * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
     *
     * @param values The enum numeric values on the wire for supportCryptType to add.
     */
    private void addAllSupportCryptTypeValue(
            Iterable<Integer> values) {
        ensureSupportCryptTypeIsMutable();
        for (int value : values) {
            supportCryptType_.addInt(value);
        }
    }

    public static final int SUPPORT_HEARTBEAT_FIELD_NUMBER = 5;
    /**
     * A uint32 used as a flag. Only nonzero values are written, so a receiver cannot tell 0 from
     * absent.
     */
    private int supportHeartbeat_;

    /**
     * <pre>
     * 是否支持心跳保活
     * </pre>
     *
     * <code>uint32 support_heartbeat = 5;</code>
     *
     * @return The supportHeartbeat.
     */
    @Override
    public int getSupportHeartbeat() {
        return supportHeartbeat_;
    }

    /**
     * <pre>
     * 是否支持心跳保活
     * </pre>
     *
     * <code>uint32 support_heartbeat = 5;</code>
     *
     * @param value The supportHeartbeat to set.
     */
    private void setSupportHeartbeat(int value) {

        supportHeartbeat_ = value;
    }

    /**
     * <pre>
     * 是否支持心跳保活
     * </pre>
     *
     * <code>uint32 support_heartbeat = 5;</code>
     */
    private void clearSupportHeartbeat() {

        supportHeartbeat_ = 0;
    }

    /**
     * Writes fields in ascending field number. Repeated enums go one tag per element and are never
     * packed, which the byte count in getSerializedSize relies on.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize before any bytes are written, so size and output come from
        // the same field values.
        getSerializedSize();
        // Zero is the proto3 default and is left out, so the field costs no bytes.
        if (version_ != 0) {
            output.writeUInt32(1, version_);
        }
        // Each element gets its own tag, byte 16 for field 2. For example, [H264, HEVC] is written
        // as 16 0 16 3.
        for (int i = 0; i < supportVideoType_.size(); i++) {
            output.writeEnum(2, supportVideoType_.getInt(i));
        }
        for (int i = 0; i < supportAudioType_.size(); i++) {
            output.writeEnum(3, supportAudioType_.getInt(i));
        }
        for (int i = 0; i < supportCryptType_.size(); i++) {
            output.writeEnum(4, supportCryptType_.getInt(i));
        }
        // A zero heartbeat is omitted like a zero version.
        if (supportHeartbeat_ != 0) {
            output.writeUInt32(5, supportHeartbeat_);
        }
    }

    /**
     * Must count exactly the bytes writeTo emits. Callers use it to size buffers and length
     * prefixes.
     */
    @Override
    public int getSerializedSize() {
        // -1 marks "not yet computed". The value is cached after the first call and stays valid
        // because the message does not change after build.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (version_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(1, version_);
        }
        // Counts only the value bytes of field 2. Tag bytes are added separately below.
        int dataSize = 0;
        for (int i = 0; i < supportVideoType_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
                    .computeEnumSizeNoTag(supportVideoType_.getInt(i));
        }
        size += dataSize;
        // One tag byte per element, because writeTo tags each element and any field number up to
        // 15 fits its tag in one byte. For example, version 300, video [H264, HEVC], crypt
        // [XChaCha20] and heartbeat 1 give 3 + 4 + 2 + 2 = 11 bytes.
        size += 1 * supportVideoType_.size();
        // Reset so the audio count does not include video bytes.
        dataSize = 0;
        for (int i = 0; i < supportAudioType_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
                    .computeEnumSizeNoTag(supportAudioType_.getInt(i));
        }
        size += dataSize;
        size += 1 * supportAudioType_.size();
        // Reset so the crypt count does not include audio bytes.
        dataSize = 0;
        for (int i = 0; i < supportCryptType_.size(); i++) {
            dataSize += com.google.protobuf.CodedOutputStream
                    .computeEnumSizeNoTag(supportCryptType_.getInt(i));
        }
        size += dataSize;
        size += 1 * supportCryptType_.size();
        if (supportHeartbeat_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt32Size(5, supportHeartbeat_);
        }
        // Cached for later calls and for the next writeTo.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * The parse entry points all start from DEFAULT_INSTANCE and fill a fresh mutable copy through
     * MERGE_FROM_STREAM. Bad input raises InvalidProtocolBufferException.
     */
    public static TUTKConnectRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TUTKConnectRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TUTKConnectRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TUTKConnectRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TUTKConnectRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TUTKConnectRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. At end of stream it returns
     * null instead of throwing.
     */
    public static TUTKConnectRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TUTKConnectRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TUTKConnectRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TUTKConnectRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, so every field begins at 0 or empty.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges the prototype onto an empty message. Scalars are taken when nonzero and lists are
     * appended to the empty ones, which gives a copy.
     */
    public static Builder newBuilder(TUTKConnectRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Holds a private message instance. Each setter first calls copyOnWrite, so a message already
     * returned by build() is never changed by later builder calls.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    TUTKConnectRequest, Builder> implements
            TUTKConnectRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * app 版本号
         * </pre>
         *
         * <code>uint32 version = 1;</code>
         *
         * @return The version.
         */
        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        /**
         * <pre>
         * app 版本号
         * </pre>
         *
         * <code>uint32 version = 1;</code>
         *
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public Builder setVersion(int value) {
            // Must run before the mutation, otherwise the write could reach a message already
            // handed out by build().
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        /**
         * <pre>
         * app 版本号
         * </pre>
         *
         * <code>uint32 version = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @return A list containing the supportVideoType.
         */
        @Override
        public List<VideoType> getSupportVideoTypeList() {
            return instance.getSupportVideoTypeList();
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @return The count of supportVideoType.
         */
        @Override
        public int getSupportVideoTypeCount() {
            return instance.getSupportVideoTypeCount();
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The supportVideoType at the given index.
         */
        @Override
        public VideoType getSupportVideoType(int index) {
            return instance.getSupportVideoType(index);
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The supportVideoType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportVideoType(
                int index, VideoType value) {
            copyOnWrite();
            instance.setSupportVideoType(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param value The supportVideoType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportVideoType(VideoType value) {
            copyOnWrite();
            instance.addSupportVideoType(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param values The supportVideoType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportVideoType(
                Iterable<? extends VideoType> values) {
            copyOnWrite();
            instance.addAllSupportVideoType(values);
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSupportVideoType() {
            copyOnWrite();
            instance.clearSupportVideoType();
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportVideoType.
         */
        @Override
        public List<Integer>
        getSupportVideoTypeValueList() {
            // The builder's list may still be mutable, so it is wrapped to keep callers from
            // changing it past the builder.
            return Collections.unmodifiableList(
                    instance.getSupportVideoTypeValueList());
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportVideoType at the given index.
         */
        @Override
        public int getSupportVideoTypeValue(int index) {
            return instance.getSupportVideoTypeValue(index);
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param index The index to set the value at.
         * @param value The enum numeric value on the wire for supportVideoType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportVideoTypeValue(
                int index, int value) {
            copyOnWrite();
            instance.setSupportVideoTypeValue(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param value The enum numeric value on the wire for supportVideoType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportVideoTypeValue(int value) {
            copyOnWrite();
            instance.addSupportVideoTypeValue(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的视频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.VideoType support_video_type = 2;</code>
         *
         * @param values The enum numeric values on the wire for supportVideoType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportVideoTypeValue(
                Iterable<Integer> values) {
            copyOnWrite();
            instance.addAllSupportVideoTypeValue(values);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @return A list containing the supportAudioType.
         */
        @Override
        public List<AudioType> getSupportAudioTypeList() {
            return instance.getSupportAudioTypeList();
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @return The count of supportAudioType.
         */
        @Override
        public int getSupportAudioTypeCount() {
            return instance.getSupportAudioTypeCount();
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The supportAudioType at the given index.
         */
        @Override
        public AudioType getSupportAudioType(int index) {
            return instance.getSupportAudioType(index);
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The supportAudioType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportAudioType(
                int index, AudioType value) {
            copyOnWrite();
            instance.setSupportAudioType(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param value The supportAudioType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportAudioType(AudioType value) {
            copyOnWrite();
            instance.addSupportAudioType(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param values The supportAudioType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportAudioType(
                Iterable<? extends AudioType> values) {
            copyOnWrite();
            instance.addAllSupportAudioType(values);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSupportAudioType() {
            copyOnWrite();
            instance.clearSupportAudioType();
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportAudioType.
         */
        @Override
        public List<Integer>
        getSupportAudioTypeValueList() {
            // Wrapped read-only for the same reason as the video value list.
            return Collections.unmodifiableList(
                    instance.getSupportAudioTypeValueList());
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportAudioType at the given index.
         */
        @Override
        public int getSupportAudioTypeValue(int index) {
            return instance.getSupportAudioTypeValue(index);
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param index The index to set the value at.
         * @param value The enum numeric value on the wire for supportAudioType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportAudioTypeValue(
                int index, int value) {
            copyOnWrite();
            instance.setSupportAudioTypeValue(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param value The enum numeric value on the wire for supportAudioType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportAudioTypeValue(int value) {
            copyOnWrite();
            instance.addSupportAudioTypeValue(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的音频类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.AudioType support_audio_type = 3;</code>
         *
         * @param values The enum numeric values on the wire for supportAudioType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportAudioTypeValue(
                Iterable<Integer> values) {
            copyOnWrite();
            instance.addAllSupportAudioTypeValue(values);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @return A list containing the supportCryptType.
         */
        @Override
        public List<CryptType> getSupportCryptTypeList() {
            return instance.getSupportCryptTypeList();
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @return The count of supportCryptType.
         */
        @Override
        public int getSupportCryptTypeCount() {
            return instance.getSupportCryptTypeCount();
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The supportCryptType at the given index.
         */
        @Override
        public CryptType getSupportCryptType(int index) {
            return instance.getSupportCryptType(index);
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The supportCryptType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportCryptType(
                int index, CryptType value) {
            copyOnWrite();
            instance.setSupportCryptType(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param value The supportCryptType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportCryptType(CryptType value) {
            copyOnWrite();
            instance.addSupportCryptType(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param values The supportCryptType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportCryptType(
                Iterable<? extends CryptType> values) {
            copyOnWrite();
            instance.addAllSupportCryptType(values);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSupportCryptType() {
            copyOnWrite();
            instance.clearSupportCryptType();
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @return A list containing the enum numeric values on the wire for supportCryptType.
         */
        @Override
        public List<Integer>
        getSupportCryptTypeValueList() {
            // Wrapped read-only for the same reason as the video value list.
            return Collections.unmodifiableList(
                    instance.getSupportCryptTypeValueList());
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The enum numeric value on the wire of supportCryptType at the given index.
         */
        @Override
        public int getSupportCryptTypeValue(int index) {
            return instance.getSupportCryptTypeValue(index);
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The enum numeric value on the wire for supportCryptType to set.
         * @return This builder for chaining.
         */
        public Builder setSupportCryptTypeValue(
                int index, int value) {
            copyOnWrite();
            instance.setSupportCryptTypeValue(index, value);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param value The enum numeric value on the wire for supportCryptType to add.
         * @return This builder for chaining.
         */
        public Builder addSupportCryptTypeValue(int value) {
            copyOnWrite();
            instance.addSupportCryptTypeValue(value);
            return this;
        }

        /**
         * <pre>
         * app 支持的加密类型
         * </pre>
         *
         * <code>repeated .dunmi.proto.TUTKConnectRequest.CryptType support_crypt_type = 4;</code>
         *
         * @param values The enum numeric values on the wire for supportCryptType to add.
         * @return This builder for chaining.
         */
        public Builder addAllSupportCryptTypeValue(
                Iterable<Integer> values) {
            copyOnWrite();
            instance.addAllSupportCryptTypeValue(values);
            return this;
        }

        /**
         * <pre>
         * 是否支持心跳保活
         * </pre>
         *
         * <code>uint32 support_heartbeat = 5;</code>
         *
         * @return The supportHeartbeat.
         */
        @Override
        public int getSupportHeartbeat() {
            return instance.getSupportHeartbeat();
        }

        /**
         * <pre>
         * 是否支持心跳保活
         * </pre>
         *
         * <code>uint32 support_heartbeat = 5;</code>
         *
         * @param value The supportHeartbeat to set.
         * @return This builder for chaining.
         */
        public Builder setSupportHeartbeat(int value) {
            copyOnWrite();
            instance.setSupportHeartbeat(value);
            return this;
        }

        /**
         * <pre>
         * 是否支持心跳保活
         * </pre>
         *
         * <code>uint32 support_heartbeat = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSupportHeartbeat() {
            copyOnWrite();
            instance.clearSupportHeartbeat();
            return this;
        }
    }

    /**
     * Single hook the protobuf runtime calls for construction, merging, parsing and freezing. Any
     * operation not handled here throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TUTKConnectRequest();
            }
            // The message has no required fields, so it is always initialized. The runtime reads
            // the non-null return as true.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Freezes the three lists so later writes must copy them. The int fields need no
            // freezing.
            case MAKE_IMMUTABLE: {
                supportVideoType_.makeImmutable();
                supportAudioType_.makeImmutable();
                supportCryptType_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                TUTKConnectRequest other = (TUTKConnectRequest) arg1;
                // When merging, a nonzero value from other replaces this one. A zero in other
                // keeps the current value.
                version_ = visitor.visitInt(version_ != 0, version_,
                        other.version_ != 0, other.version_);
                // When merging, the other message's elements are appended after the current ones
                // and not replaced.
                supportVideoType_ = visitor.visitIntList(supportVideoType_, other.supportVideoType_);
                supportAudioType_ = visitor.visitIntList(supportAudioType_, other.supportAudioType_);
                supportCryptType_ = visitor.visitIntList(supportCryptType_, other.supportCryptType_);
                supportHeartbeat_ = visitor.visitInt(supportHeartbeat_ != 0, supportHeartbeat_,
                        other.supportHeartbeat_ != 0, other.supportHeartbeat_);
                // The OR is limited to merges. Other visitors must leave bitField0_ alone.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                // Reads tags until input runs out. Scalars seen twice keep the last value, and
                // repeated fields keep appending.
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means end of input.
                            case 0:
                                done = true;
                                break;
                            // Tag = field number shifted left 3, plus wire type. 8 is field 1
                            // varint, since 1<<3 | 0 = 8.
                            case 8:
                                version_ = input.readUInt32();
                                break;
                            // 16 is field 2 as one unpacked varint per element.
                            case 16:
                                ensureSupportVideoTypeIsMutable();
                                supportVideoType_.addInt(input.readEnum());
                                break;
                            // 18 is field 2 with wire type 2, a packed run. For example, bytes 18
                            // 2 0 3 add H264 and then HEVC. Both forms are accepted, whichever the
                            // sender used.
                            case 18: {
                                // packed encoding
                                ensureSupportVideoTypeIsMutable();
                                // The length prefix bounds the inner loop so it cannot read into
                                // the next field. The old limit is restored after the run.
                                int oldLimit = input.pushLimit(input.readRawVarint32());
                                // An empty run (length 0) adds nothing but still counts as seen.
                                while (input.getBytesUntilLimit() > 0) {
                                    supportVideoType_.addInt(input.readEnum());
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                            // 24 and 26 are field 3 in unpacked and packed form, using the same
                            // rules as field 2.
                            case 24:
                                ensureSupportAudioTypeIsMutable();
                                supportAudioType_.addInt(input.readEnum());
                                break;
                            case 26: {
                                // packed encoding
                                ensureSupportAudioTypeIsMutable();
                                int oldLimit = input.pushLimit(input.readRawVarint32());
                                while (input.getBytesUntilLimit() > 0) {
                                    supportAudioType_.addInt(input.readEnum());
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                            // 32 and 34 are field 4 in unpacked and packed form.
                            case 32:
                                ensureSupportCryptTypeIsMutable();
                                supportCryptType_.addInt(input.readEnum());
                                break;
                            case 34: {
                                // packed encoding
                                ensureSupportCryptTypeIsMutable();
                                int oldLimit = input.pushLimit(input.readRawVarint32());
                                while (input.getBytesUntilLimit() > 0) {
                                    supportCryptType_.addInt(input.readEnum());
                                }
                                input.popLimit(oldLimit);
                                break;
                            }
                            // 40 is field 5 varint.
                            case 40:
                                supportHeartbeat_ = input.readUInt32();
                                break;
                            // Fields this message does not define are skipped and not kept.
                            // skipField returns false on an end-group tag, which also ends the
                            // loop.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Rethrown unchecked because dynamicMethod cannot throw checked
                        // exceptions. The partly filled message is attached to the cause.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O errors are turned into InvalidProtocolBufferException so
                        // callers handle one exception type, with the partial message attached.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking. PARSER is volatile and read once into a local, so at
                // most one parser is kept even if two threads race here.
                com.google.protobuf.Parser<TUTKConnectRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TUTKConnectRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<TUTKConnectRequest>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TUTKConnectRequest DEFAULT_INSTANCE;

    static {
        // Created and frozen once at class load. Every parse and newBuilder copies it, and its
        // lists are the shared empty ones.
        DEFAULT_INSTANCE = new TUTKConnectRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TUTKConnectRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily on the first GET_PARSER and never reset.
     */
    private static volatile com.google.protobuf.Parser<TUTKConnectRequest> PARSER;

    /**
     * Goes through the default instance so every caller gets the same cached parser.
     */
    public static com.google.protobuf.Parser<TUTKConnectRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
