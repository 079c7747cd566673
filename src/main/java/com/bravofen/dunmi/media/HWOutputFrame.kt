/*
 * Holds an encoded output buffer, its codec index, its metadata and its running frame number.
 */
package com.bravofen.dunmi.media

import android.media.MediaCodec

import java.nio.ByteBuffer

data class HWOutputFrame(
    val byteBuffer: ByteBuffer,
    val bufferIndex: Int,
    val bufferInfo: MediaCodec.BufferInfo,
    val frameID: Int
)
