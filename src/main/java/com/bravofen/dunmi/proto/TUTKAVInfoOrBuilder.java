package com.bravofen.dunmi.proto;

/**
 * Read view shared by the message and its builder, so code can read fields from either without
 * building first.
 */
public interface TUTKAVInfoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>uint32 version = 1;</code>
   */
  int getVersion();

  /**
   * <code>uint64 timestamp = 2;</code>
   */
  long getTimestamp();

  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  int getFrameTypeValue();
  /**
   * <code>TUTKAVInfo.FrameType frame_type = 3;</code>
   */
  com.bravofen.dunmi.proto.TUTKAVInfo.FrameType getFrameType();

  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  int getVideoTypeValue();
  /**
   * <code>TUTKAVInfo.VideoType video_type = 4;</code>
   */
  com.bravofen.dunmi.proto.TUTKAVInfo.VideoType getVideoType();

  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  int getAudioTypeValue();
  /**
   * <code>TUTKAVInfo.AudioType audio_type = 5;</code>
   */
  com.bravofen.dunmi.proto.TUTKAVInfo.AudioType getAudioType();
}
