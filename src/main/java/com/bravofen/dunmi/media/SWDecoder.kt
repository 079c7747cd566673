/*
 * Wraps a native FFmpeg decoder from the dunmedia library that handles either AAC audio or H.264
 * video, chosen by the mime given to init. Later calls dispatch on that stored mime to the
 * matching native function, so init must run first. With an unrecognized mime, release and
 * sendFrame do nothing and getFrame returns 0.
 */
package com.bravofen.dunmi.media

import com.bravofen.dunmi.media.bean.MediaParam
import com.bravofen.dunmi.utils.LogUtil
import java.nio.ByteBuffer

/**
 * FFmpeg software decoder
 */
class SWDecoder {


    /**
     * Empty until init; any value other than the two FFMPEGMime constants disables dispatch.
     */
    private var mime: String = ""

    private external fun initAudioDecoder(decoderName: String): Int
    private external fun audioDecodeInput(input: ByteBuffer)
    private external fun audioDecodeOutput(output: ByteBuffer): Int
    private external fun closeAudioDecoder()
    private external fun closeVideoDecoder()
    private external fun initVideoDecoder(decoderName: String): Int
    private external fun videoDecodeInput(input: ByteBuffer)
    private external fun videoDecodeOutput(output: ByteBuffer): Int
    private external fun getVideoDecodeWidth(): Int
    private external fun getVideoDecodeHeight(): Int

    /**
     * Native init codes: success is NO_ERROR, -1000, not zero, and failures sit in -999 through
     * -993.
     */
    class FFMPEGInitResult {
        companion object {
            const val ERROR_ALREADY_INIT = -999
            const val NO_ERROR = -1000
            const val ERROR_INIT_PARSER = -998
            const val ERROR_INIT_FIND_DECODER = -997
            const val ERROR_INIT_AVCODEC_CONTEXT = -996
            const val ERROR_INIT_AVCODEC_OPEN = -995
            const val ERROR_INIT_PACKET_ALLOC = -994
            const val ERROR_INIT_FRAME_ALLOC = -993
        }
    }

    /**
     * Spelled as FFmpeg AVCodecID names and passed unchanged to the native init.
     */
    class FFMPEGMime {
        companion object {
            const val AAC = "AV_CODEC_ID_AAC"
            const val H264 = "AV_CODEC_ID_H264"
        }
    }

    init {
        System.loadLibrary("dunmedia")
    }

    fun init(mediaParam: MediaParam): Boolean {
        this.mime = mediaParam.mime

        val ret = when (mime) {
            FFMPEGMime.AAC -> {
                initAudioDecoder(FFMPEGMime.AAC)
            }
            FFMPEGMime.H264 -> {
                initVideoDecoder(FFMPEGMime.H264)
            }
            else -> {
                LogUtil.e("SWDecoder", "Unsupported mime: $mime")
                return false
            }
        }

        LogUtil.e("SWDecoder", "FFMPEG init result: $ret")
        // Example: an init code of -997 gives false; only -1000 gives true.
        return ret == FFMPEGInitResult.NO_ERROR
    }


    fun release() {
        when (mime) {
            FFMPEGMime.AAC -> {
                closeAudioDecoder()
            }
            FFMPEGMime.H264 -> {
                closeVideoDecoder()
            }
        }
    }

    fun sendFrame(input: ByteBuffer) {
        when (mime) {
            FFMPEGMime.AAC -> {
                audioDecodeInput(input)
            }
            FFMPEGMime.H264 -> {
                videoDecodeInput(input)
            }
        }
    }

    /**
     * Returns the native result for the stored mime, or 0 when the mime is unsupported.
     */
    fun getFrame(output: ByteBuffer): Int {
        return when (mime) {
            FFMPEGMime.AAC -> {
                audioDecodeOutput(output)
            }
            FFMPEGMime.H264 -> {
                videoDecodeOutput(output)
            }
            else -> 0
        }
    }

    /**
     * Calls the video native getter whatever mime was set, skipping the mime check the other
     * methods use.
     */
    fun getVideoWidth(): Int {
        return getVideoDecodeWidth()
    }

    fun getVideoHeight(): Int {
        return getVideoDecodeHeight()
    }
}
