/*
 * A protobuf-lite message holding five scalar fields: two unsigned integers and three enum-coded
 * values, each enum with its own nested number table. Callers cannot change an instance directly,
 * since the setters are private and reached only through Builder, which calls copyOnWrite before
 * each change. The static DEFAULT_INSTANCE is the template for both building and parsing. writeTo
 * and getSerializedSize skip every field still at its zero default, and parsing runs through the
 * MERGE_FROM_STREAM branch of dynamicMethod. Enum fields are stored as raw ints, so numbers
 * outside the nested enums survive a parse and re-serialize, and the typed getters report them as
 * UNRECOGNIZED.
 */
package com.bravofen.dunmi.proto;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code TUTKAVInfo}
 */
public final class TUTKAVInfo extends
        GeneratedMessageLite<TUTKAVInfo, TUTKAVInfo.Builder> implements
        TUTKAVInfoOrBuilder {
  /**
   * Fields keep their Java zero defaults here, and these match the proto3 defaults, so a fresh
   * instance equals the empty message and serializes to zero bytes.
   */
  private TUTKAVInfo() {
  }
  /**
   * Protobuf enum {@code TUTKAVInfo.FrameType}
   */
  public enum FrameType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>CONFIG = 0;</code>
     */
    CONFIG(0),
    /**
     * <code>I = 1;</code>
     */
    I(1),
    /**
     * <code>P = 2;</code>
     */
    P(2),
    /**
     * <code>B = 3;</code>
     */
    B(3),
    /**
     * Stands for any wire number not listed above; forNumber never returns it, and only the typed
     * getters on the message substitute it for unknown numbers.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CONFIG = 0;</code>
     */
    public static final int CONFIG_VALUE = 0;
    /**
     * <code>I = 1;</code>
     */
    public static final int I_VALUE = 1;
    /**
     * <code>P = 2;</code>
     */
    public static final int P_VALUE = 2;
    /**
     * <code>B = 3;</code>
     */
    public static final int B_VALUE = 3;


    /**
     * Returns the number given at construction, so UNRECOGNIZED yields -1 rather than a listed
     * wire value.
     */
    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static FrameType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a wire number to its constant; any number outside 0 to 3, including -1, gives null, so
     * callers must handle the null case.
     */
    public static FrameType forNumber(int value) {
      switch (value) {
        case 0: return CONFIG;
        case 1: return I;
        case 2: return P;
        case 3: return B;
        default: return null;
      }
    }

    /**
     * Exposes the lookup table that the protobuf runtime uses to resolve enum numbers for this
     * type.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<FrameType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single shared, stateless lookup that delegates to forNumber, so it also returns null for
     * unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        FrameType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<FrameType>() {
            public FrameType findValueByNumber(int number) {
              return FrameType.forNumber(number);
            }
          };


    /**
     * The wire number written for this constant; it is fixed when the enum constants are created.
     */
    private final int value;

    private FrameType(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code TUTKAVInfo.VideoType}
   */
  public enum VideoType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>H264 = 0;</code>
     */
    H264(0),
    /**
     * <code>M_JPEG = 1;</code>
     */
    M_JPEG(1),
    /**
     * <code>JPEG = 2;</code>
     */
    JPEG(2),
    /**
     * <code>HEVC = 3;</code>
     */
    HEVC(3),
    /**
     * Stands for any video number not listed above; forNumber maps unknown numbers to null, and
     * getVideoType turns that null into this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>H264 = 0;</code>
     */
    public static final int H264_VALUE = 0;
    /**
     * <code>M_JPEG = 1;</code>
     */
    public static final int M_JPEG_VALUE = 1;
    /**
     * <code>JPEG = 2;</code>
     */
    public static final int JPEG_VALUE = 2;
    /**
     * <code>HEVC = 3;</code>
     */
    public static final int HEVC_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static VideoType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Example: forNumber(3) returns HEVC, while forNumber(7) falls to the default branch and
     * returns null.
     */
    public static VideoType forNumber(int value) {
      switch (value) {
        case 0: return H264;
        case 1: return M_JPEG;
        case 2: return JPEG;
        case 3: return HEVC;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<VideoType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A shared, stateless table that resolves video numbers through forNumber, so unknown numbers
     * come back as null.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        VideoType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<VideoType>() {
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
   * Protobuf enum {@code TUTKAVInfo.AudioType}
   */
  public enum AudioType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>AAC_LC = 0;</code>
     */
    AAC_LC(0),
    /**
     * <code>OPUS = 1;</code>
     */
    OPUS(1),
    /**
     * <code>A_LAW = 2;</code>
     */
    A_LAW(2),
    /**
     * Stands for audio numbers not listed above; only values 0 to 2 have named constants in this
     * enum.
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
    /**
     * <code>A_LAW = 2;</code>
     */
    public static final int A_LAW_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AudioType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only three numbers are mapped here, so 3 returns null for audio even though 3 is a valid
     * video number.
     */
    public static AudioType forNumber(int value) {
      switch (value) {
        case 0: return AAC_LC;
        case 1: return OPUS;
        case 2: return A_LAW;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AudioType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A shared, stateless table that resolves audio numbers through forNumber, with null for
     * unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AudioType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AudioType>() {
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
   * Field numbers used in the tags. Each tag is (field number << 3) | wire type, so field 1 as a
   * varint gives tag 8, the value matched in MERGE_FROM_STREAM.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * Holds a uint32 in a signed int, so wire values above 2147483647 read back as negative; for
   * example 4294967295 appears as -1.
   */
  private int version_;
  /**
   * <code>uint32 version = 1;</code>
   */
  public int getVersion() {
    return version_;
  }
  /**
   * <code>uint32 version = 1;</code>
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  /**
   * <code>uint32 version = 1;</code>
   */
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  /**
   * Holds a uint64 in a signed long, so values at or above 2^63 read back as negative numbers with
   * the same bits.
   */
  private long timestamp_;
  /**
   * <code>uint64 timestamp = 2;</code>
   */
  public long getTimestamp() {
    return timestamp_;
  }
  /**
   * <code>uint64 timestamp = 2;</code>
   */
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  /**
   * <code>uint64 timestamp = 2;</code>
   */
  private void clearTimestamp() {
    
    timestamp_ = 0L;
  }

  public static final int FRAME_TYPE_FIELD_NUMBER = 3;
  /**
   * Raw enum number. It may hold values no FrameType constant names, because parsing and
   * setFrameTypeValue store the int unchecked.
   */
  private int frameType_;
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  public int getFrameTypeValue() {
    return frameType_;
  }
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  public FrameType getFrameType() {
    // An unknown stored number makes forNumber return null, which is replaced by UNRECOGNIZED. The
    // raw number stays readable through getFrameTypeValue.
    FrameType result = FrameType.forNumber(frameType_);
    return result == null ? FrameType.UNRECOGNIZED : result;
  }
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  private void setFrameTypeValue(int value) {
    // Accepts any int without checking it against FrameType, and writeTo later emits it unchanged
    // unless it is 0.
    frameType_ = value;
  }
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  private void setFrameType(FrameType value) {
    // Rejects null explicitly, since calling getNumber on it would fail less clearly.
    if (value == null) {
      throw new NullPointerException();
    }
    
    frameType_ = value.getNumber();
  }
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  private void clearFrameType() {
    
    // Resetting to 0 equals CONFIG, the default, so writeTo will then leave field 3 out of the
    // output.
    frameType_ = 0;
  }

  public static final int VIDEO_TYPE_FIELD_NUMBER = 4;
  /**
   * Raw video enum number; unchecked like frameType_, so values outside 0 to 3 are kept as they
   * are.
   */
  private int videoType_;
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  public int getVideoTypeValue() {
    return videoType_;
  }
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  public VideoType getVideoType() {
    // Same fallback as getFrameType: an unmapped number gives VideoType.UNRECOGNIZED.
    VideoType result = VideoType.forNumber(videoType_);
    return result == null ? VideoType.UNRECOGNIZED : result;
  }
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  private void setVideoTypeValue(int value) {
    videoType_ = value;
  }
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  private void setVideoType(VideoType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    videoType_ = value.getNumber();
  }
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  private void clearVideoType() {
    
    videoType_ = 0;
  }

  public static final int AUDIO_TYPE_FIELD_NUMBER = 5;
  /**
   * Raw audio enum number, stored unchecked, so it can hold numbers outside 0 to 2.
   */
  private int audioType_;
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  public int getAudioTypeValue() {
    return audioType_;
  }
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  public AudioType getAudioType() {
    AudioType result = AudioType.forNumber(audioType_);
    // Returns AudioType.UNRECOGNIZED when the stored number has no constant, for example 5.
    return result == null ? AudioType.UNRECOGNIZED : result;
  }
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  private void setAudioTypeValue(int value) {
    audioType_ = value;
  }
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  private void setAudioType(AudioType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    audioType_ = value.getNumber();
  }
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  private void clearAudioType() {
    
    audioType_ = 0;
  }

  /**
   * Writes the fields in ascending field-number order. Each one is written only when it differs
   * from its zero default, which matches the proto3 rule that default scalars are not sent.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (version_ != 0) {
      output.writeUInt32(1, version_);
    }
    if (timestamp_ != 0L) {
      output.writeUInt64(2, timestamp_);
    }
    // CONFIG has number 0, so this test is the same zero check used for the integer fields.
    if (frameType_ != FrameType.CONFIG.getNumber()) {
      output.writeEnum(3, frameType_);
    }
    if (videoType_ != VideoType.H264.getNumber()) {
      output.writeEnum(4, videoType_);
    }
    if (audioType_ != AudioType.AAC_LC.getNumber()) {
      output.writeEnum(5, audioType_);
    }
  }

  /**
   * Computes the exact byte count writeTo will produce and caches it. The same skip-on-default
   * tests must stay in step with writeTo, or the size and output will disagree.
   */
  public int getSerializedSize() {
    // -1 marks a size not yet computed; any other value is a cached result returned at once.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Example: version_ = 1 costs 2 bytes, one for tag 8 and one for the varint 1, while 300 costs
    // 3 because the varint needs two bytes.
    if (version_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, version_);
    }
    if (timestamp_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(2, timestamp_);
    }
    // A negative raw number such as -1 is written as a 10-byte varint, so such a field costs 11
    // bytes including its tag.
    if (frameType_ != FrameType.CONFIG.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(3, frameType_);
    }
    if (videoType_ != VideoType.H264.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, videoType_);
    }
    if (audioType_ != AudioType.AAC_LC.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(5, audioType_);
    }
    // The cache is valid only because an instance is not changed after it is handed out; Builder
    // changes its own copy through copyOnWrite.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the base class as the template for a new
   * message and throws InvalidProtocolBufferException for malformed bytes.
   */
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read one after another from one stream.
   */
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKAVInfo parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from the immutable default instance; the builder copies it before the first change.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Builds from the defaults and then merges prototype, so every field that is nonzero in
   * prototype is copied over.
   */
  public static Builder newBuilder(com.bravofen.dunmi.proto.TUTKAVInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code TUTKAVInfo}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.bravofen.dunmi.proto.TUTKAVInfo, Builder> implements
      com.bravofen.dunmi.proto.TUTKAVInfoOrBuilder {
    // Construct using com.bravofen.dunmi.proto.TUTKAVInfo.newBuilder()
    private Builder() {
      // Begins with DEFAULT_INSTANCE as its instance; copyOnWrite replaces that shared object with
      // a private copy before any setter writes.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>uint32 version = 1;</code>
     */
    public int getVersion() {
      // Getters read the current instance directly, so they show every change made through this
      // builder so far.
      return instance.getVersion();
    }
    /**
     * <code>uint32 version = 1;</code>
     */
    public Builder setVersion(int value) {
      // Copying first keeps messages already built from this builder, and the shared default,
      // unchanged when the builder is reused.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <code>uint32 version = 1;</code>
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /**
     * <code>uint64 timestamp = 2;</code>
     */
    public long getTimestamp() {
      return instance.getTimestamp();
    }
    /**
     * <code>uint64 timestamp = 2;</code>
     */
    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    /**
     * <code>uint64 timestamp = 2;</code>
     */
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

    /**
     * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
     */
    public int getFrameTypeValue() {
      return instance.getFrameTypeValue();
    }
    /**
     * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
     */
    public Builder setFrameTypeValue(int value) {
      // Lets callers set enum numbers that FrameType does not name; the typed getter will then
      // report UNRECOGNIZED.
      copyOnWrite();
      instance.setFrameTypeValue(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
     */
    public FrameType getFrameType() {
      return instance.getFrameType();
    }
    /**
     * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
     */
    public Builder setFrameType(FrameType value) {
      // Throws NullPointerException for null through the private setter, after copyOnWrite has
      // already run.
      copyOnWrite();
      instance.setFrameType(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
     */
    public Builder clearFrameType() {
      copyOnWrite();
      instance.clearFrameType();
      return this;
    }

    /**
     * <code>TUTKAVInfo.VideoType video_type = 4;</code>
     */
    public int getVideoTypeValue() {
      return instance.getVideoTypeValue();
    }
    /**
     * <code>TUTKAVInfo.VideoType video_type = 4;</code>
     */
    public Builder setVideoTypeValue(int value) {
      // Stores the raw number unchecked, so a video value outside 0 to 3 is kept and serialized as
      // it is.
      copyOnWrite();
      instance.setVideoTypeValue(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.VideoType video_type = 4;</code>
     */
    public VideoType getVideoType() {
      return instance.getVideoType();
    }
    /**
     * <code>TUTKAVInfo.VideoType video_type = 4;</code>
     */
    public Builder setVideoType(VideoType value) {
      copyOnWrite();
      instance.setVideoType(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.VideoType video_type = 4;</code>
     */
    public Builder clearVideoType() {
      copyOnWrite();
      instance.clearVideoType();
      return this;
    }

    /**
     * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
     */
    public int getAudioTypeValue() {
      return instance.getAudioTypeValue();
    }
    /**
     * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
     */
    public Builder setAudioTypeValue(int value) {
      // Stores the raw audio number unchecked; getAudioType returns UNRECOGNIZED for numbers
      // outside 0 to 2.
      copyOnWrite();
      instance.setAudioTypeValue(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
     */
    public AudioType getAudioType() {
      return instance.getAudioType();
    }
    /**
     * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
     */
    public Builder setAudioType(AudioType value) {
      copyOnWrite();
      instance.setAudioType(value);
      return this;
    }
    /**
     * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
     */
    public Builder clearAudioType() {
      copyOnWrite();
      instance.clearAudioType();
      return this;
    }
  }
  /**
   * Single dispatch point that the protobuf-lite base class calls for creation, merging, parsing
   * and parser lookup. Each MethodToInvoke case returns what that operation needs.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.bravofen.dunmi.proto.TUTKAVInfo();
      }
      // No field here is required, so a fixed non-null object is returned for every instance.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no repeated or nested fields to freeze, so nothing needs doing and null is
      // returned.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Applies a visitor field by field. Each field's presence flag is its nonzero test, so under
      // merging a zero in other leaves this field unchanged. Example: this version 2 merged with
      // other version 0 keeps 2.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        com.bravofen.dunmi.proto.TUTKAVInfo other = (com.bravofen.dunmi.proto.TUTKAVInfo) arg1;
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
            other.timestamp_ != 0L, other.timestamp_);
        // Enum fields are compared as raw ints, so unknown numbers merge like any other nonzero
        // value.
        frameType_ = visitor.visitInt(frameType_ != 0, frameType_,
            other.frameType_ != 0, other.frameType_);
        videoType_ = visitor.visitInt(videoType_ != 0, videoType_,
            other.videoType_ != 0, other.videoType_);
        audioType_ = visitor.visitInt(audioType_ != 0, audioType_,
            other.audioType_ != 0, other.audioType_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      // Reads tags until the input ends or an end-group tag stops skipField, filling fields in
      // place on this instance.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // Tag 0 signals end of input. Other tags hold the field number and wire type, for
            // example 16 = (2 << 3) | 0 for timestamp.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Unknown fields are read past and dropped. A false result from skipField ends the
              // loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A repeated field number overwrites the earlier value, so the last occurrence in
              // the input wins.
              case 8: {

                version_ = input.readUInt32();
                break;
              }
              case 16: {

                timestamp_ = input.readUInt64();
                break;
              }
              case 24: {
                // The enum number is stored without lookup, so values unknown to the enum are kept
                // for re-serialization.
                int rawValue = input.readEnum();

                frameType_ = rawValue;
                break;
              }
              case 32: {
                int rawValue = input.readEnum();

                videoType_ = rawValue;
                break;
              }
              case 40: {
                int rawValue = input.readEnum();

                audioType_ = rawValue;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wraps the error in an unchecked exception that carries this partly filled message, so
          // the base class can unwrap it.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures are turned into InvalidProtocolBufferException with the same
          // partial message attached, so callers see one exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return of its own, so a finished parse falls through to here and
      // returns the default instance; the parsed data stays in this.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking: the volatile PARSER is read once without a lock and checked again
      // inside it, so only one parser is ever published.
      case GET_PARSER: {
        com.google.protobuf.Parser<com.bravofen.dunmi.proto.TUTKAVInfo> parser = PARSER;
        if (parser == null) {
          synchronized (com.bravofen.dunmi.proto.TUTKAVInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.bravofen.dunmi.proto.TUTKAVInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    }
    // Reached for any operation not handled above.
    throw new UnsupportedOperationException();
  }


  /**
   * Shared immutable default. It is the template for builders and parsers and the value
   * getDefaultInstance returns.
   */
  private static final com.bravofen.dunmi.proto.TUTKAVInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TUTKAVInfo();
    // Freezing the default here makes sure no caller can change the shared instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.bravofen.dunmi.proto.TUTKAVInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Created lazily in GET_PARSER; volatile makes the finished parser visible to every thread once
   * it is published.
   */
  private static volatile com.google.protobuf.Parser<TUTKAVInfo> PARSER;

  /**
   * Goes through getParserForType, which reaches the GET_PARSER branch, so it returns the same
   * lazily created parser.
   */
  public static com.google.protobuf.Parser<TUTKAVInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
