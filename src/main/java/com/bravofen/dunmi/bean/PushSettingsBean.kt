/*
 * Push preferences: push, sound and vibrate default to on, and the do-not-disturb period defaults
 * to off with zero begin and end times.
 */
package com.bravofen.dunmi.bean

data class PushSettingsBean(
    //是否允许推送
    var canPush: Boolean = true,
    //是否允许声音
    var canSound: Boolean = true,
    //是否允许震动
    var canVibrate: Boolean = true,
    //是否设置勿扰时段
    var hasDnDPeriod: Boolean = false,
    //勿扰时段开始时间
    var dndBeginTime: Long = 0L,
    //勿扰时段结束时间
    var dndEndTime: Long = 0L
)
