/*
 * Mutable holder of encoder settings: video fields start at zero or empty with VBR and an I-frame
 * interval of 1, and audio defaults to 48000 Hz mono 16-bit PCM.
 */
package com.bravofen.dunmi.media.bean

import android.media.AudioFormat
import android.media.MediaCodecInfo

class MediaParam {
    var mime: String = ""
    var bitrate = 0
    var framerate = 0
    var iFrameInterval = 1
    var bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR
    var width = 0
    var height = 0

    var sampleRate = 48000
    var channelCount = 1
    var channelFormat = AudioFormat.CHANNEL_IN_MONO
    var audioRawFormat = AudioFormat.ENCODING_PCM_16BIT
}
