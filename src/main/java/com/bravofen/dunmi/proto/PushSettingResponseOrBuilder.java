package com.bravofen.dunmi.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by PushSettingResponse and its Builder, so code that only reads settings can
 * take either. Enum getters give UNRECOGNIZED for unknown numbers; the Value getters give the raw
 * number.
 */
public interface PushSettingResponseOrBuilder extends
        MessageLiteOrBuilder {

  /**
   * <code>PushSettingResponse.Status basic_status = 1;</code>
   */

  int getBasicStatusValue();
  /**
   * <code>PushSettingResponse.Status basic_status = 1;</code>
   */

  PushSettingResponse.Status getBasicStatus();

  /**
   * <code>PushSettingResponse.Status dnd_status = 2;</code>
   */

  int getDndStatusValue();
  /**
   * <code>PushSettingResponse.Status dnd_status = 2;</code>
   */

  PushSettingResponse.Status getDndStatus();

  /**
   * <code>uint64 dnd_begin_time = 3;</code>
   */

  long getDndBeginTime();

  /**
   * <code>uint64 dnd_end_time = 4;</code>
   */

  long getDndEndTime();

  /**
   * <code>PushSettingResponse.Status vibrate_status = 5;</code>
   */

  int getVibrateStatusValue();
  /**
   * <code>PushSettingResponse.Status vibrate_status = 5;</code>
   */

  PushSettingResponse.Status getVibrateStatus();

  /**
   * <code>PushSettingResponse.Status sound_status = 6;</code>
   */

  int getSoundStatusValue();
  /**
   * <code>PushSettingResponse.Status sound_status = 6;</code>
   */
  PushSettingResponse.Status getSoundStatus();
}
