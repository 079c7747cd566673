package com.bravofen.dunmi.bean

/**
 * 提醒
 */
data class Reminder(
    var id: String = "-1",
    var type: Int = 0//类型
)
