package com.bravofen.dunmi.media

/**
 * PCM buffer format
 *
 * param: ret return value from AudioRecord.read()
 *
 * param: presentationTimeUs
 *
 * param: error boolean
 */
data class PCMData(val ret: Int, val presentationTimeUs: Long, val error: Boolean)
