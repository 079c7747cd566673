package com.bravofen.dunmi.proto;

/**
 * Read view over the connect request: protocol version, supported video, audio and encryption
 * formats, and supported heartbeat time. Each repeated field has a typed list and a raw Value list
 * over the same entries; the count and index apply to both.
 */
public interface TUTKConnectRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 协议版本号
   * </pre>
   */
  int getVersion();

  /**
   * <pre>
   * 支持的视频格式
   * </pre>
   */
  java.util.List<TUTKConnectRequest.VideoType> getSupportVideoTypeList();
  /**
   * <pre>
   * 支持的视频格式
   * </pre>
   */
  int getSupportVideoTypeCount();
  /**
   * <pre>
   * 支持的视频格式
   * </pre>
   */
  TUTKConnectRequest.VideoType getSupportVideoType(int index);
  /**
   * <pre>
   * 支持的视频格式
   * </pre>
   */
  java.util.List<Integer>
  getSupportVideoTypeValueList();
  /**
   * <pre>
   * 支持的视频格式
   * </pre>
   */
  int getSupportVideoTypeValue(int index);

  /**
   * <pre>
   * 支持的音频格式
   * </pre>
   */
  java.util.List<TUTKConnectRequest.AudioType> getSupportAudioTypeList();
  /**
   * <pre>
   * 支持的音频格式
   * </pre>
   */
  int getSupportAudioTypeCount();
  /**
   * <pre>
   * 支持的音频格式
   * </pre>
   */
  TUTKConnectRequest.AudioType getSupportAudioType(int index);
  /**
   * <pre>
   * 支持的音频格式
   * </pre>
   */
  java.util.List<Integer>
  getSupportAudioTypeValueList();
  /**
   * <pre>
   * 支持的音频格式
   * </pre>
   */
  int getSupportAudioTypeValue(int index);

  /**
   * <pre>
   * 支持的加密方式
   * </pre>
   */
  java.util.List<TUTKConnectRequest.CryptType> getSupportCryptTypeList();
  /**
   * <pre>
   * 支持的加密方式
   * </pre>
   */
  int getSupportCryptTypeCount();
  /**
   * <pre>
   * 支持的加密方式
   * </pre>
   */
  TUTKConnectRequest.CryptType getSupportCryptType(int index);
  /**
   * <pre>
   * 支持的加密方式
   * </pre>
   */
  java.util.List<Integer>
  getSupportCryptTypeValueList();
  /**
   * <pre>
   * 支持的加密方式
   * </pre>
   */
  int getSupportCryptTypeValue(int index);

  /**
   * <pre>
   * 支持的心跳时间
   * </pre>
   */
  int getSupportHeartbeat();
}
