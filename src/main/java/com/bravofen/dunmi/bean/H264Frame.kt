/*
 * Holds one H.264 frame's bytes, its valid length and a key-frame flag, with fixed-size buffers
 * for a 4-byte ID and an 8-byte timestamp.
 */
package com.bravofen.dunmi.bean

class H264Frame {
    var hasRead = false //是否被读过
    var frame: ByteArray = byteArrayOf()
    var frameID = ByteArray(4) //由4个byte组成，所以int类型的长度也是4
    var timestamp = ByteArray(8) //由8个byte组成，所以long类型的长度也是8
    var len = 0
    var isKeyFrame = false //是否为关键帧(I帧)

    constructor()

    constructor(frame: ByteArray, len: Int, isKeyFrame: Boolean) {
        this.frame = frame
        this.len = len
        this.isKeyFrame = isKeyFrame
    }
}
