package com.bravofen.dunmi.bean

/**
 * 消息记录
 */
data class RecordInfo(
    var id: String = "-1",
    var timestamp: String = "",
    var recordType: String = "",
    var thumb: String = "",//缩略图
    var status: String = "",//状态
    var mime: String = "",//mime类型
    var isRetry: Boolean = false,//是否重试失败的消息
    var isSelected: Boolean = false//是否显示为被选中状态
)
