/*
 * Brings up the streaming media pipeline as a fixed sequence: an H264 SWDecoder, an AAC SWDecoder,
 * an AAC HWEncoder, a PCMPlayer, a PCMRecorder and finally a StreamHandler. Each one is stored in
 * a shared field of MediaCenterContext, where other code can reach it. start() runs the sequence
 * and returns false at the first component whose init or start reports failure. The components set
 * up before that point stay in their fields. stop() walks the fields in its own order, releasing
 * or stopping each one and setting it to null.
 */
package com.bravofen.dunmi.media

import android.media.AudioFormat
import android.media.MediaFormat
import com.bravofen.dunmi.media.MediaCenterContext.aacHWEncoder
import com.bravofen.dunmi.media.MediaCenterContext.aacSWDecoder
import com.bravofen.dunmi.media.MediaCenterContext.h264SWDecoder
import com.bravofen.dunmi.media.MediaCenterContext.mediaCenterTag
import com.bravofen.dunmi.media.MediaCenterContext.pcmPlayer
import com.bravofen.dunmi.media.MediaCenterContext.pcmRecorder
import com.bravofen.dunmi.media.MediaCenterContext.streamHandler
import com.bravofen.dunmi.media.bean.MediaParam
import com.bravofen.dunmi.utils.LogUtil

/**
 * 流媒体通道初始化工具
 * */
object StreamControl {

    /**
     * Wraps iStart so that any exception thrown during setup is printed and reported as false
     * instead of reaching the caller.
     */
    fun start(): Boolean {
        LogUtil.d(mediaCenterTag, "StreamControl start")
        try {
            val result = iStart()
            LogUtil.d(mediaCenterTag, "StreamControl start: $result")
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Each step assigns its field before initialising it, so a component whose init or start fails
     * is still left in its MediaCenterContext field, and all later steps are skipped.
     */
    private fun iStart(): Boolean {
        // 初始化H264解码器
        val h264MediaParam = MediaParam()
        h264MediaParam.mime = SWDecoder.FFMPEGMime.H264
        h264SWDecoder = SWDecoder()
        LogUtil.d(mediaCenterTag, "H264SWDecoderInit")
        // The field is read back through ?., and a null result from the call counts as a failed
        // init, the same as an explicit false.
        val h264SWDecoderInitResult = h264SWDecoder?.init(h264MediaParam) ?: false
        LogUtil.d(mediaCenterTag, "H264SWDecoderInitResult: $h264SWDecoderInitResult")
        if (!h264SWDecoderInitResult) return false

        // 初始化AAC解码器
        val aacDecoderMediaParam = MediaParam()
        aacDecoderMediaParam.mime = SWDecoder.FFMPEGMime.AAC
        aacSWDecoder = SWDecoder()
        LogUtil.d(mediaCenterTag, "AACSWDecoderInit")
        val aacSWDecoderInitResult = aacSWDecoder?.init(aacDecoderMediaParam) ?: false
        LogUtil.d(mediaCenterTag, "AACSWDecoderInitResult: $aacSWDecoderInitResult")
        if (!aacSWDecoderInitResult) return false

        // 初始化AAC编码器
        val aacEncodeMediaParam = MediaParam()
        // The encoder uses the platform AAC MIME type, while both decoders above use
        // SWDecoder.FFMPEGMime values.
        aacEncodeMediaParam.mime = MediaFormat.MIMETYPE_AUDIO_AAC
        aacEncodeMediaParam.bitrate = 65536
        aacEncodeMediaParam.sampleRate = 44100
        aacEncodeMediaParam.channelCount = 1
        // Unlike the SWDecoder steps, the encoder receives its MediaParam through the constructor
        // and only needs start().
        aacHWEncoder = HWEncoder(aacEncodeMediaParam)
        LogUtil.d(mediaCenterTag, "AACHWEncoderStart")
        val aacHWEncoderStartResult = aacHWEncoder?.start() ?: false
        LogUtil.d(mediaCenterTag, "AACHWEncoderStartResult: $aacHWEncoderStartResult")
        if (!aacHWEncoderStartResult) return false

        // 播放pcm
        pcmPlayer = PCMPlayer()
        LogUtil.d(mediaCenterTag, "PCMPlayerStart")
        val pcmPlayerStartResult = pcmPlayer?.start() ?: false
        LogUtil.d(mediaCenterTag, "PCMPlayerStartResult: $pcmPlayerStartResult")
        if (!pcmPlayerStartResult) return false

        // 录制pcm
        val pcmRecorderMediaParam = MediaParam()
        // The recorder's 44100 Hz mono setting matches the encoder's sample rate and channel
        // count. With 16-bit samples it delivers 44100 × 2 = 88200 bytes of PCM per second.
        pcmRecorderMediaParam.sampleRate = 44100
        pcmRecorderMediaParam.channelFormat = AudioFormat.CHANNEL_IN_MONO
        pcmRecorderMediaParam.audioRawFormat = AudioFormat.ENCODING_PCM_16BIT
        pcmRecorder = PCMRecorder()
        LogUtil.d(mediaCenterTag, "PCMRecorderInit")
        val pcmRecorderInitResult = pcmRecorder?.init(pcmRecorderMediaParam) ?: false
        LogUtil.d(mediaCenterTag, "PCMRecorderInitResult: $pcmRecorderInitResult")
        if (!pcmRecorderInitResult) return false
        LogUtil.d(mediaCenterTag, "PCMRecorderStart")
        // start() is reached only after init() with the recorder's parameters has returned true; a
        // failed init returns before start is attempted.
        val pcmRecorderStartResult = pcmRecorder?.start() ?: false
        LogUtil.d(mediaCenterTag, "PCMRecorderStartResult: $pcmRecorderStartResult")
        if (!pcmRecorderStartResult) return false

        // 启动数据处理
        streamHandler = StreamHandler()
        streamHandler?.start()
        return true
    }

    /**
     * Each teardown has its own try, so one failing component does not skip the rest. Every field
     * is nulled anyway, so calling stop() again, or after a failed start, only touches null
     * fields. The worker threads stop first, so none still calls into a released component.
     */
    fun stop() {
        LogUtil.d(mediaCenterTag, "StreamControl stop")
        LogUtil.d(mediaCenterTag, "StreamHandler stop")
        try {
            // StreamHandler is released before any of the codecs and audio components below.
            streamHandler?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        streamHandler = null
        LogUtil.d(mediaCenterTag, "H264SWDecoder stop")
        try {
            h264SWDecoder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        h264SWDecoder = null
        LogUtil.d(mediaCenterTag, "AACSWDecoder stop")
        try {
            aacSWDecoder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        aacSWDecoder = null
        LogUtil.d(mediaCenterTag, "PCMPlayer stop")
        try {
            pcmPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pcmPlayer = null
        LogUtil.d(mediaCenterTag, "AACHWEncoder stop")
        try {
            aacHWEncoder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        aacHWEncoder = null
        LogUtil.d(mediaCenterTag, "PCMRecorder stop")
        // The recorder is the only component that is both stopped and then released, each in its
        // own try, so release still runs if stop throws.
        try {
            pcmRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        LogUtil.d(mediaCenterTag, "PCMRecorder release")
        try {
            pcmRecorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pcmRecorder = null
    }

}
