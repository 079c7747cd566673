/*
 * Read-only accessors shared by PushSettingRequest and its Builder, so callers can read the six
 * fields from either. The Value getters return the raw stored int, while the Status getters map
 * numbers other than 0 and 1 to UNRECOGNIZED.
 */
package com.bravofen.dunmi.proto;

public interface PushSettingRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

  int getBasicStatusValue();
  PushSettingRequest.Status getBasicStatus();

  /**
   * <pre>免打扰状态</pre>
   */
  int getDndStatusValue();
  /**
   * <pre>免打扰状态</pre>
   */
  PushSettingRequest.Status getDndStatus();

  /**
   * <code>uint64 dnd_begin_time = 3;</code>
   */
  long getDndBeginTime();

  /**
   * <code>uint64 dnd_end_time = 4;</code>
   */
  long getDndEndTime();

  /**
   * <pre>震动状态</pre>
   */
  int getVibrateStatusValue();
  /**
   * <pre>震动状态</pre>
   */
  PushSettingRequest.Status getVibrateStatus();

  /**
   * <pre>声音状态</pre>
   */
  int getSoundStatusValue();
  /**
   * <pre>声音状态</pre>
   */
  PushSettingRequest.Status getSoundStatus();
}
