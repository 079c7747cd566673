/*
 * One chat message; as a data class, equality compares time, sender and text.
 */
package com.bravofen.dunmi.bean

data class ChatRecord(
        var timestamp: Long,
        var fromUUID: String,
        var msg: String
)
