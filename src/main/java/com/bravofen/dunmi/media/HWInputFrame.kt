/*
 * Pairs a codec input buffer with the index queueInputBuffer needs.
 */
package com.bravofen.dunmi.media

import java.nio.ByteBuffer

data class HWInputFrame(val byteBuffer: ByteBuffer, val bufferIndex: Int)
