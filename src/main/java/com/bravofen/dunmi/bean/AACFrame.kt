/*
 * Mutable holder for one AAC frame: bytes, used length, 8-byte timestamp.
 */
package com.bravofen.dunmi.bean

class AACFrame(
        var frame: ByteArray = byteArrayOf(),
        var len: Int = 0,
        var timestamp: ByteArray = ByteArray(8)
) {
    var hasRead: Boolean = false //该帧数据是否被读取 处理相关逻辑
}
