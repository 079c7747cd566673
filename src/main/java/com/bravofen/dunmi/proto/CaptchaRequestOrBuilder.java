package com.bravofen.dunmi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by CaptchaRequest and its Builder, so code that only reads fields can take
 * either one. Each string has a Bytes variant returning its UTF-8 encoding. In CaptchaRequest an
 * unset field reads as "", never null.
 */
public interface CaptchaRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   ** 注册 (need)
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   * @return The registerMode.
   */
  String getRegisterMode();
  /**
   * <pre>
   ** 注册 (need)
   * </pre>
   *
   * <code>string registerMode = 1;</code>
   * @return The bytes for registerMode.
   */
  ByteString
      getRegisterModeBytes();

  /**
   * <pre>
   ** 手机号 (need)
   * </pre>
   *
   * <code>string mobile = 2;</code>
   * @return The mobile.
   */
  String getMobile();
  /**
   * <pre>
   ** 手机号 (need)
   * </pre>
   *
   * <code>string mobile = 2;</code>
   * @return The bytes for mobile.
   */
  ByteString
      getMobileBytes();

  /**
   * <pre>
   ** 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   * @return The captcha.
   */
  String getCaptcha();
  /**
   * <pre>
   ** 验证码
   * </pre>
   *
   * <code>string captcha = 3;</code>
   * @return The bytes for captcha.
   */
  ByteString
      getCaptchaBytes();

  /**
   * <pre>
   ** 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   * @return The phoneModel.
   */
  String getPhoneModel();
  /**
   * <pre>
   ** 手机型号
   * </pre>
   *
   * <code>string phoneModel = 4;</code>
   * @return The bytes for phoneModel.
   */
  ByteString
      getPhoneModelBytes();

  /**
   * <pre>
   ** 手机操作系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   * @return The phoneSystem.
   */
  String getPhoneSystem();
  /**
   * <pre>
   ** 手机操作系统
   * </pre>
   *
   * <code>string phoneSystem = 5;</code>
   * @return The bytes for phoneSystem.
   */
  ByteString
      getPhoneSystemBytes();
}
