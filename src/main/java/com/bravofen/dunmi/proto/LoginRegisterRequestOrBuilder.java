package com.bravofen.dunmi.proto;

/**
 * Read-only view shared by the message and its Builder, so fields can be read from either one
 * without building. For an unset field each String getter returns "" rather than null, and each
 * Bytes getter returns the UTF-8 encoding of that same value.
 */
public interface LoginRegisterRequestOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  java.lang.String getRegisterMode();
  /**
   * <pre>
   * 注册方式
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   */
  com.google.protobuf.ByteString
      getRegisterModeBytes();

  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  java.lang.String getMobile();
  /**
   * <pre>
   * 手机号
   * </pre>
   *
   * <code>string mobile = 2;</code>
   */
  com.google.protobuf.ByteString
      getMobileBytes();

  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  java.lang.String getCaptcha();
  /**
   * <pre>
   * 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   */
  com.google.protobuf.ByteString
      getCaptchaBytes();

  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  java.lang.String getPhoneModel();
  /**
   * <pre>
   * 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   */
  com.google.protobuf.ByteString
      getPhoneModelBytes();

  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  java.lang.String getPhoneSystem();
  /**
   * <pre>
   * 手机系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   */
  com.google.protobuf.ByteString
      getPhoneSystemBytes();
}
