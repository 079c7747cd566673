package com.bravofen.dunmi.proto;

/**
 * <pre>
 * TUTK P2P连接 - Step 2: APP ←→ CAM (Response)
 * </pre>
 */
public final class TUTKConnectResponse extends
    com.google.protobuf.GeneratedMessageLite<
        TUTKConnectResponse, TUTKConnectResponse.Builder> implements
    // @@protoc_insertion_point(message_implements:protocol.camp2p.TUTKConnectResponse)
    TUTKConnectResponseOrBuilder {
  /**
   * The key starts as ByteString.EMPTY rather than null, so writeTo, getSerializedSize and the
   * merge can call isEmpty and compare without null checks. The int fields start at 0, which is
   * the first value of each enum.
   */
  private TUTKConnectResponse() {
    avEncryptKey_ = com.google.protobuf.ByteString.EMPTY;
  }
  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * Protobuf enum {@code protocol.camp2p.TUTKConnectResponse.ResponseStatus}
   */
  public enum ResponseStatus
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ACCEPT = 0;</code>
     */
    ACCEPT(0),
    /**
     * <pre>
     * 不接受握手请求
     * </pre>
     *
     * <code>HANDSHAKE_FAIL = 1;</code>
     */
    HANDSHAKE_FAIL(1),
    /**
     * <pre>
     * p2p通道拥塞
     * </pre>
     *
     * <code>CONTENTION_FAIL = 2;</code>
     */
    CONTENTION_FAIL(2),
    /**
     * <pre>
     * 设备放生异常
     * </pre>
     *
     * <code>DEVICE_ERROR = 3;</code>
     */
    DEVICE_ERROR(3),
    /**
     * Stands for wire numbers this build does not list. It never comes from forNumber, and its own
     * number is -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ACCEPT = 0;</code>
     */
    public static final int ACCEPT_VALUE = 0;
    /**
     * <pre>
     * 不接受握手请求
     * </pre>
     *
     * <code>HANDSHAKE_FAIL = 1;</code>
     */
    public static final int HANDSHAKE_FAIL_VALUE = 1;
    /**
     * <pre>
     * p2p通道拥塞
     * </pre>
     *
     * <code>CONTENTION_FAIL = 2;</code>
     */
    public static final int CONTENTION_FAIL_VALUE = 2;
    /**
     * <pre>
     * 设备放生异常
     * </pre>
     *
     * <code>DEVICE_ERROR = 3;</code>
     */
    public static final int DEVICE_ERROR_VALUE = 3;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ResponseStatus valueOf(int value) {
      // Same result as forNumber, including null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 3. The message getters turn that
     * null into UNRECOGNIZED.
     */
    public static ResponseStatus forNumber(int value) {
      switch (value) {
        case 0: return ACCEPT;
        case 1: return HANDSHAKE_FAIL;
        case 2: return CONTENTION_FAIL;
        case 3: return DEVICE_ERROR;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup used by the protobuf runtime to turn wire numbers into constants. It gives null for
     * unknown numbers, as forNumber does.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ResponseStatus> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ResponseStatus>() {
            @java.lang.Override
            public ResponseStatus findValueByNumber(int number) {
              return ResponseStatus.forNumber(number);
            }
          };

    /**
     * The field number from the schema. This is the value written to the wire and returned by
     * getNumber.
     */
    private final int value;

    private ResponseStatus(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protocol.camp2p.TUTKConnectResponse.ResponseStatus)
  }

  /**
   * <pre>
   * 解码视频格式
   * </pre>
   *
   * Protobuf enum {@code protocol.camp2p.TUTKConnectResponse.VideoType}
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
     * <pre>
     * JPEG视频
     * </pre>
     *
     * <code>JPEG = 2;</code>
     */
    JPEG(2),
    /**
     * <code>HEVC = 3;</code>
     */
    HEVC(3),
    /**
     * Stands for unknown wire numbers. It is only returned by the message getters, never by
     * forNumber.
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
     * <pre>
     * JPEG视频
     * </pre>
     *
     * <code>JPEG = 2;</code>
     */
    public static final int JPEG_VALUE = 2;
    /**
     * <code>HEVC = 3;</code>
     */
    public static final int HEVC_VALUE = 3;


    @Override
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
    private static final com.google.protobuf.Internal.EnumLiteMap<
        VideoType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<VideoType>() {
            @java.lang.Override
            public VideoType findValueByNumber(int number) {
              return VideoType.forNumber(number);
            }
          };

    private final int value;

    private VideoType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protocol.camp2p.TUTKConnectResponse.VideoType)
  }

  /**
   * <pre>
   * 音频编码格式
   * </pre>
   *
   * Protobuf enum {@code protocol.camp2p.TUTKConnectResponse.AudioType}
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
     * Stands for unknown wire numbers, so any number other than 0 or 1 reads as this.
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
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AudioType valueOf(int value) {
      return forNumber(value);
    }

    public static AudioType forNumber(int value) {
      switch (value) {
        case 0: return AAC_LC;
        case 1: return OPUS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AudioType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AudioType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AudioType>() {
            @java.lang.Override
            public AudioType findValueByNumber(int number) {
              return AudioType.forNumber(number);
            }
          };

    private final int value;

    private AudioType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protocol.camp2p.TUTKConnectResponse.AudioType)
  }

  /**
   * <pre>
   * 音视频加密方式
   * </pre>
   *
   * Protobuf enum {@code protocol.camp2p.TUTKConnectResponse.CryptType}
   */
  public enum CryptType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>XChaCha20 = 0;</code>
     */
    XChaCha20(0),
    /**
     * Only 0 is known, so every other wire number reads as this constant through the getters.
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
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static CryptType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for anything but 0.
     */
    public static CryptType forNumber(int value) {
      switch (value) {
        case 0: return XChaCha20;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<CryptType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        CryptType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<CryptType>() {
            @java.lang.Override
            public CryptType findValueByNumber(int number) {
              return CryptType.forNumber(number);
            }
          };

    private final int value;

    private CryptType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protocol.camp2p.TUTKConnectResponse.CryptType)
  }

  public static final int VERSION_FIELD_NUMBER = 1;
  /**
   * uint32 kept in a Java int. Wire values above 2147483647 read back as negative (for example
   * 4294967295 becomes -1), and writeUInt32 sends the same bit pattern back out.
   */
  private int version_;
  /**
   * <pre>
   * 协议版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   * @return The version.
   */
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * 协议版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {

    version_ = value;
  }
  /**
   * <pre>
   * 协议版本号
   * </pre>
   *
   * <code>uint32 version = 1;</code>
   */
  private void clearVersion() {

    version_ = 0;
  }

  public static final int RESPONSE_STATUS_FIELD_NUMBER = 2;
  private int responseStatus_;
  /**
   * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
   * @return The enum numeric value on the wire for responseStatus.
   */
  @java.lang.Override
  public int getResponseStatusValue() {
    return responseStatus_;
  }
  /**
   * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
   * @return The responseStatus.
   */
  @java.lang.Override
  public ResponseStatus getResponseStatus() {
    // forNumber returns null for numbers this build does not list. Map that to UNRECOGNIZED so
    // callers never get null, and use getResponseStatusValue to see the raw number.
    ResponseStatus result = ResponseStatus.forNumber(responseStatus_);
    return result == null ? ResponseStatus.UNRECOGNIZED : result;
  }
  /**
   * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
   * @param value The enum numeric value on the wire for responseStatus to set.
   */
  private void setResponseStatusValue(int value) {
    responseStatus_ = value;
  }
  /**
   * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
   * @param value The responseStatus to set.
   */
  private void setResponseStatus(ResponseStatus value) {
    // getNumber on UNRECOGNIZED returns -1 here. Passing it stores -1, and since -1 is nonzero it
    // is written out.
    responseStatus_ = value.getNumber();

  }
  /**
   * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
   */
  private void clearResponseStatus() {

    responseStatus_ = 0;
  }

  public static final int SELECTED_VIDEO_TYPE_FIELD_NUMBER = 3;
  private int selectedVideoType_;
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
   * @return The enum numeric value on the wire for selectedVideoType.
   */
  @java.lang.Override
  public int getSelectedVideoTypeValue() {
    return selectedVideoType_;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
   * @return The selectedVideoType.
   */
  @java.lang.Override
  public VideoType getSelectedVideoType() {
    // Unknown numbers map to UNRECOGNIZED and the raw int is left untouched. A value of 0 reads
    // back as H264 whether it was sent or not.
    VideoType result = VideoType.forNumber(selectedVideoType_);
    return result == null ? VideoType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
   * @param value The enum numeric value on the wire for selectedVideoType to set.
   */
  private void setSelectedVideoTypeValue(int value) {
    selectedVideoType_ = value;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
   * @param value The selectedVideoType to set.
   */
  private void setSelectedVideoType(VideoType value) {
    selectedVideoType_ = value.getNumber();

  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
   */
  private void clearSelectedVideoType() {

    selectedVideoType_ = 0;
  }

  public static final int SELECTED_AUDIO_TYPE_FIELD_NUMBER = 4;
  private int selectedAudioType_;
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
   * @return The enum numeric value on the wire for selectedAudioType.
   */
  @java.lang.Override
  public int getSelectedAudioTypeValue() {
    return selectedAudioType_;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
   * @return The selectedAudioType.
   */
  @java.lang.Override
  public AudioType getSelectedAudioType() {
    // Unknown numbers map to UNRECOGNIZED. A value of 0 reads as AAC_LC, including when the field
    // was absent.
    AudioType result = AudioType.forNumber(selectedAudioType_);
    return result == null ? AudioType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
   * @param value The enum numeric value on the wire for selectedAudioType to set.
   */
  private void setSelectedAudioTypeValue(int value) {
    selectedAudioType_ = value;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
   * @param value The selectedAudioType to set.
   */
  private void setSelectedAudioType(AudioType value) {
    selectedAudioType_ = value.getNumber();

  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
   */
  private void clearSelectedAudioType() {

    selectedAudioType_ = 0;
  }

  public static final int SELECTED_CRYPT_TYPE_FIELD_NUMBER = 5;
  private int selectedCryptType_;
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
   * @return The enum numeric value on the wire for selectedCryptType.
   */
  @java.lang.Override
  public int getSelectedCryptTypeValue() {
    return selectedCryptType_;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
   * @return The selectedCryptType.
   */
  @java.lang.Override
  public CryptType getSelectedCryptType() {
    // Unknown numbers map to UNRECOGNIZED. Since XChaCha20 is 0, an absent field reads as
    // XChaCha20.
    CryptType result = CryptType.forNumber(selectedCryptType_);
    return result == null ? CryptType.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
   * @param value The enum numeric value on the wire for selectedCryptType to set.
   */
  private void setSelectedCryptTypeValue(int value) {
    selectedCryptType_ = value;
  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
   * @param value The selectedCryptType to set.
   */
  private void setSelectedCryptType(CryptType value) {
    selectedCryptType_ = value.getNumber();

  }
  /**
   * <pre>
   * optional
   * </pre>
   *
   * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
   */
  private void clearSelectedCryptType() {

    selectedCryptType_ = 0;
  }

  public static final int AV_ENCRYPT_KEY_FIELD_NUMBER = 6;
  private com.google.protobuf.ByteString avEncryptKey_;
  /**
   * <pre>
   * 解码密钥
   * </pre>
   *
   * <code>bytes av_encrypt_key = 6;</code>
   * @return The avEncryptKey.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getAvEncryptKey() {
    return avEncryptKey_;
  }
  /**
   * <pre>
   * 解码密钥
   * </pre>
   *
   * <code>bytes av_encrypt_key = 6;</code>
   * @param value The avEncryptKey to set.
   */
  private void setAvEncryptKey(com.google.protobuf.ByteString value) {
    // A null key is rejected here, so avEncryptKey_ is never null. Use clearAvEncryptKey to reset
    // it to empty.
    if (value == null) {
      throw new NullPointerException();
    }
    avEncryptKey_ = value;

  }
  /**
   * <pre>
   * 解码密钥
   * </pre>
   *
   * <code>bytes av_encrypt_key = 6;</code>
   */
  private void clearAvEncryptKey() {

    // Reset to the default instance's key, which is ByteString.EMPTY, so the field is again
    // skipped on write.
    avEncryptKey_ = getDefaultInstance().getAvEncryptKey();
  }

  public static final int SUPPORT_HEARTBEAT_FIELD_NUMBER = 7;
  /**
   * Stored as a uint32 rather than a bool. Any nonzero value is written, and 0 is
   * indistinguishable from absent.
   */
  private int supportHeartbeat_;
  /**
   * <pre>
   * 是否支持心跳包
   * </pre>
   *
   * <code>uint32 support_heartbeat = 7;</code>
   * @return The supportHeartbeat.
   */
  @java.lang.Override
  public int getSupportHeartbeat() {
    return supportHeartbeat_;
  }
  /**
   * <pre>
   * 是否支持心跳包
   * </pre>
   *
   * <code>uint32 support_heartbeat = 7;</code>
   * @param value The supportHeartbeat to set.
   */
  private void setSupportHeartbeat(int value) {

    supportHeartbeat_ = value;
  }
  /**
   * <pre>
   * 是否支持心跳包
   * </pre>
   *
   * <code>uint32 support_heartbeat = 7;</code>
   */
  private void clearSupportHeartbeat() {

    supportHeartbeat_ = 0;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields equal to their default (0, ACCEPT, H264, AAC_LC, XChaCha20, empty key) are never
    // written, so a reader cannot tell "set to the default" from "not set". Each condition here
    // must match the one in getSerializedSize.
    if (version_ != 0) {
      output.writeUInt32(1, version_);
    }
    // ACCEPT is 0, so a successful response carries no status bytes at all.
    if (responseStatus_ != ResponseStatus.ACCEPT.getNumber()) {
      output.writeEnum(2, responseStatus_);
    }
    if (selectedVideoType_ != VideoType.H264.getNumber()) {
      output.writeEnum(3, selectedVideoType_);
    }
    if (selectedAudioType_ != AudioType.AAC_LC.getNumber()) {
      output.writeEnum(4, selectedAudioType_);
    }
    if (selectedCryptType_ != CryptType.XChaCha20.getNumber()) {
      output.writeEnum(5, selectedCryptType_);
    }
    // A zero-length key is treated as absent and not written.
    if (!avEncryptKey_.isEmpty()) {
      output.writeBytes(6, avEncryptKey_);
    }
    if (supportHeartbeat_ != 0) {
      output.writeUInt32(7, supportHeartbeat_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The cached value is reused, which only holds
    // while the fields no longer change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Every condition below mirrors writeTo. For example, version 1 alone costs 2 bytes (1 tag
    // byte and 1 varint byte), and a 16-byte key costs 18 (tag, length byte, 16 data bytes).
    size = 0;
    if (version_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(1, version_);
    }
    if (responseStatus_ != ResponseStatus.ACCEPT.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(2, responseStatus_);
    }
    if (selectedVideoType_ != VideoType.H264.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(3, selectedVideoType_);
    }
    if (selectedAudioType_ != AudioType.AAC_LC.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(4, selectedAudioType_);
    }
    if (selectedCryptType_ != CryptType.XChaCha20.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(5, selectedCryptType_);
    }
    if (!avEncryptKey_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(6, avEncryptKey_);
    }
    if (supportHeartbeat_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(7, supportHeartbeat_);
    }
    // Cache the total so later calls return without walking the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload fills a new message starting from the default. Malformed input throws
   * InvalidProtocolBufferException, and missing fields keep their defaults.
   */
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes. The library returns null when the
   * stream is already at its end.
   */
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.bravofen.dunmi.proto.TUTKConnectResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Builders start from the immutable default and copy it on the first write.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.bravofen.dunmi.proto.TUTKConnectResponse prototype) {
    // Fields of the prototype are merged onto a fresh default. Under the merge rules, zero or
    // empty fields in the prototype carry nothing over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * TUTK P2P连接 - Step 2: APP ←→ CAM (Response)
   * </pre>
   *
   * Protobuf type {@code protocol.camp2p.TUTKConnectResponse}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.bravofen.dunmi.proto.TUTKConnectResponse, Builder> implements
      // @@protoc_insertion_point(builder_implements:protocol.camp2p.TUTKConnectResponse)
      com.bravofen.dunmi.proto.TUTKConnectResponseOrBuilder {
    // Construct using com.bravofen.dunmi.proto.TUTKConnectResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 协议版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     * 协议版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      // Copy before writing, so a message already built from this builder, or the shared default,
      // is not changed by later setters.
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * 协议版本号
     * </pre>
     *
     * <code>uint32 version = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /**
     * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
     * @return The enum numeric value on the wire for responseStatus.
     */
    @java.lang.Override
    public int getResponseStatusValue() {
      return instance.getResponseStatusValue();
    }
    /**
     * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
     * @param value The enum numeric value on the wire for responseStatus to set.
     * @return This builder for chaining.
     */
    public Builder setResponseStatusValue(int value) {
      copyOnWrite();
      instance.setResponseStatusValue(value);
      return this;
    }
    /**
     * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
     * @return The responseStatus.
     */
    @java.lang.Override
    public ResponseStatus getResponseStatus() {
      return instance.getResponseStatus();
    }
    /**
     * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
     * @param value The responseStatus to set.
     * @return This builder for chaining.
     */
    public Builder setResponseStatus(ResponseStatus value) {
      copyOnWrite();
      instance.setResponseStatus(value);
      return this;
    }
    /**
     * <code>.protocol.camp2p.TUTKConnectResponse.ResponseStatus response_status = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearResponseStatus() {
      copyOnWrite();
      instance.clearResponseStatus();
      return this;
    }

    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
     * @return The enum numeric value on the wire for selectedVideoType.
     */
    @java.lang.Override
    public int getSelectedVideoTypeValue() {
      return instance.getSelectedVideoTypeValue();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
     * @param value The enum numeric value on the wire for selectedVideoType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedVideoTypeValue(int value) {
      copyOnWrite();
      instance.setSelectedVideoTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
     * @return The selectedVideoType.
     */
    @java.lang.Override
    public VideoType getSelectedVideoType() {
      return instance.getSelectedVideoType();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
     * @param value The selectedVideoType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedVideoType(VideoType value) {
      copyOnWrite();
      instance.setSelectedVideoType(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.VideoType selected_video_type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSelectedVideoType() {
      copyOnWrite();
      instance.clearSelectedVideoType();
      return this;
    }

    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
     * @return The enum numeric value on the wire for selectedAudioType.
     */
    @java.lang.Override
    public int getSelectedAudioTypeValue() {
      return instance.getSelectedAudioTypeValue();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
     * @param value The enum numeric value on the wire for selectedAudioType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedAudioTypeValue(int value) {
      copyOnWrite();
      instance.setSelectedAudioTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
     * @return The selectedAudioType.
     */
    @java.lang.Override
    public AudioType getSelectedAudioType() {
      return instance.getSelectedAudioType();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
     * @param value The selectedAudioType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedAudioType(AudioType value) {
      copyOnWrite();
      instance.setSelectedAudioType(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.AudioType selected_audio_type = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSelectedAudioType() {
      copyOnWrite();
      instance.clearSelectedAudioType();
      return this;
    }

    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
     * @return The enum numeric value on the wire for selectedCryptType.
     */
    @java.lang.Override
    public int getSelectedCryptTypeValue() {
      return instance.getSelectedCryptTypeValue();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
     * @param value The enum numeric value on the wire for selectedCryptType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedCryptTypeValue(int value) {
      copyOnWrite();
      instance.setSelectedCryptTypeValue(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
     * @return The selectedCryptType.
     */
    @java.lang.Override
    public CryptType getSelectedCryptType() {
      return instance.getSelectedCryptType();
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
     * @param value The selectedCryptType to set.
     * @return This builder for chaining.
     */
    public Builder setSelectedCryptType(CryptType value) {
      copyOnWrite();
      instance.setSelectedCryptType(value);
      return this;
    }
    /**
     * <pre>
     * optional
     * </pre>
     *
     * <code>.protocol.camp2p.TUTKConnectResponse.CryptType selected_crypt_type = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSelectedCryptType() {
      copyOnWrite();
      instance.clearSelectedCryptType();
      return this;
    }

    /**
     * <pre>
     * 解码密钥
     * </pre>
     *
     * <code>bytes av_encrypt_key = 6;</code>
     * @return The avEncryptKey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getAvEncryptKey() {
      return instance.getAvEncryptKey();
    }
    /**
     * <pre>
     * 解码密钥
     * </pre>
     *
     * <code>bytes av_encrypt_key = 6;</code>
     * @param value The avEncryptKey to set.
     * @return This builder for chaining.
     */
    public Builder setAvEncryptKey(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setAvEncryptKey(value);
      return this;
    }
    /**
     * <pre>
     * 解码密钥
     * </pre>
     *
     * <code>bytes av_encrypt_key = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAvEncryptKey() {
      copyOnWrite();
      instance.clearAvEncryptKey();
      return this;
    }

    /**
     * <pre>
     * 是否支持心跳包
     * </pre>
     *
     * <code>uint32 support_heartbeat = 7;</code>
     * @return The supportHeartbeat.
     */
    @java.lang.Override
    public int getSupportHeartbeat() {
      return instance.getSupportHeartbeat();
    }
    /**
     * <pre>
     * 是否支持心跳包
     * </pre>
     *
     * <code>uint32 support_heartbeat = 7;</code>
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
     * 是否支持心跳包
     * </pre>
     *
     * <code>uint32 support_heartbeat = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearSupportHeartbeat() {
      copyOnWrite();
      instance.clearSupportHeartbeat();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:protocol.camp2p.TUTKConnectResponse)
  }
  /**
   * One entry point the protobuf runtime uses for creation, merging, parsing and parser lookup.
   * Any operation not listed throws UnsupportedOperationException.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.bravofen.dunmi.proto.TUTKConnectResponse();
      }
      // The message has no required fields, so a non-null answer means it always counts as
      // initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // No repeated, map or message fields exist, so there is nothing to freeze when the message
      // is made immutable.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // Merge step. A field of the other message counts as present only when it is nonzero, or
      // when the key is a different object from ByteString.EMPTY. Absent fields leave this side's
      // values alone.
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        com.bravofen.dunmi.proto.TUTKConnectResponse other =
            (com.bravofen.dunmi.proto.TUTKConnectResponse) arg1;
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        responseStatus_ = visitor.visitInt(responseStatus_ != 0, responseStatus_,
            other.responseStatus_ != 0, other.responseStatus_);
        selectedVideoType_ = visitor.visitInt(selectedVideoType_ != 0, selectedVideoType_,
            other.selectedVideoType_ != 0, other.selectedVideoType_);
        selectedAudioType_ = visitor.visitInt(selectedAudioType_ != 0, selectedAudioType_,
            other.selectedAudioType_ != 0, other.selectedAudioType_);
        selectedCryptType_ = visitor.visitInt(selectedCryptType_ != 0, selectedCryptType_,
            other.selectedCryptType_ != 0, other.selectedCryptType_);
        // This presence test compares references against ByteString.EMPTY, not contents.
        avEncryptKey_ = visitor.visitByteString(
            avEncryptKey_ != com.google.protobuf.ByteString.EMPTY, avEncryptKey_,
            other.avEncryptKey_ != com.google.protobuf.ByteString.EMPTY, other.avEncryptKey_);
        supportHeartbeat_ = visitor.visitInt(supportHeartbeat_ != 0, supportHeartbeat_,
            other.supportHeartbeat_ != 0, other.supportHeartbeat_);
        return this;
      }
      // Parsed values land in this mutable instance. The case then falls through and returns
      // DEFAULT_INSTANCE, so callers must keep the instance they invoked this on, not the return
      // value.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by 3, ORed with the wire type. 8 is field 1
            // as a varint (1 << 3 | 0), 16 to 56 are fields 2 to 7 as varints, and 50 is field 6
            // length-delimited (6 << 3 | 2).
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop normally.
              case 0:
                done = true;
                break;
              // If a field number appears more than once, the last value read wins, since each
              // case overwrites the field.
              case 8:
                version_ = input.readUInt32();
                break;
              case 16:
                // Enum numbers are stored raw, even ones forNumber does not know, so they survive
                // a parse and reserialize. Only the typed getters map them to UNRECOGNIZED.
                responseStatus_ = input.readEnum();
                break;
              case 24:
                selectedVideoType_ = input.readEnum();
                break;
              case 32:
                selectedAudioType_ = input.readEnum();
                break;
              case 40:
                selectedCryptType_ = input.readEnum();
                break;
              // A key that repeats on the wire replaces the earlier bytes rather than joining
              // them.
              case 50:
                avEncryptKey_ = input.readBytes();
                break;
              case 56:
                supportHeartbeat_ = input.readUInt32();
                break;
              default:
                // Unknown fields are skipped; stop when the tag cannot be skipped
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception. Fields read before the error
          // keep their values in this instance.
          throw new java.lang.RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O errors are rewrapped as InvalidProtocolBufferException, so callers see one
          // exception type carrying the partial message.
          throw new java.lang.RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking. PARSER is volatile, so a parser published by one thread is fully
        // visible to others, and at most one parser is kept.
        com.google.protobuf.Parser<com.bravofen.dunmi.proto.TUTKConnectResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.bravofen.dunmi.proto.TUTKConnectResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.bravofen.dunmi.proto.TUTKConnectResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:protocol.camp2p.TUTKConnectResponse)
  private static final com.bravofen.dunmi.proto.TUTKConnectResponse DEFAULT_INSTANCE;
  static {
    // The shared default instance is built once and made immutable. Builders and parsers start
    // from it, so it must never be changed in place.
    DEFAULT_INSTANCE = new TUTKConnectResponse();
    // From here on, mutations must go through a builder's copy, never this instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.bravofen.dunmi.proto.TUTKConnectResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the first GET_PARSER request, then holds the single shared parser.
   */
  private static volatile com.google.protobuf.Parser<TUTKConnectResponse> PARSER;

  public static com.google.protobuf.Parser<TUTKConnectResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
