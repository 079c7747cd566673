/*
 * Wraps a native MP4 writer loaded from the "dunmedia" library and runs every native call under
 * one ReentrantLock, so calls from different threads never overlap. The expected order is init
 * with the output path and track settings, then any mix of gainVideo and gainAudio with encoded
 * samples and timestamps, then release. Each native call returns an int that is read as an ordinal
 * of DunMP4MuxerResult, and any code other than NO_ERROR is logged; only init reports success back
 * to its caller.
 */
package com.bravofen.dunmi.media

import android.util.Log

import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

class DunMP4Muxer {
    private val lock = ReentrantLock()

    init {
        // This runs in the init block of every instance, but the runtime ignores a repeat load of
        // the same library in one class loader.
        System.loadLibrary("dunmedia")
    }

    private external fun initNative(
        path: String,
        videoFrameRate: Int,
        audioChannels: Int, unixTimeFrom1904: Int
    ): Int

    fun init(
        path: String,
        videoFrameRate: Int,
        audioChannels: Int,
        unixTimeFrom1904: Int
    ): Boolean {
        lock.lock()
        val result = initNative(path, videoFrameRate, audioChannels, unixTimeFrom1904)
        logResult("init", result)
        lock.unlock()
        // The native int is an index into the enum, so 0 gives NO_ERROR and true, while 2 gives
        // CREATE_FILE_FAIL and false.
        return DunMP4MuxerResult.values()[result] == DunMP4MuxerResult.NO_ERROR
    }

    private external fun gainVideoNative(input: ByteBuffer, presentationTimeUs: Long): Int

    fun gainVideo(input: ByteBuffer, presentationTimeUs: Long) {
        lock.lock()
        val result = gainVideoNative(input, presentationTimeUs)
        logResult("gainVideo", result)
        lock.unlock()
    }

    private external fun gainAudioNative(input: ByteBuffer, presentationTimeUs: Long): Int

    fun gainAudio(input: ByteBuffer, presentationTimeUs: Long) {
        lock.lock()
        val result =
            gainAudioNative(input, presentationTimeUs)
        logResult("gainAudio", result)
        lock.unlock()
    }

    private external fun releaseNative()

    fun release() {
        lock.lock()
        releaseNative()
        lock.unlock()
    }

    /**
     * Only failures are logged, under the enum name that the native code maps to.
     */
    private fun logResult(name: String, result: Int) {
        val unpack = DunMP4MuxerResult.values()[result]
        if (unpack != DunMP4MuxerResult.NO_ERROR) {
            Log.d(MediaCenterContext.mediaCenterTag, "MP4Muxer $name ${unpack.name}")
        }
    }

    /**
     * The order of these entries is the native code mapping, so inserting or reordering entries
     * changes which name a returned int gets.
     */
    private enum class DunMP4MuxerResult {
        NO_ERROR, STATUS_ERROR, CREATE_FILE_FAIL, SET_TIME_SCALE_FAIL,
        BUILD_H264_INFO_FAIL, ADD_H264_TRACK_FAIL,
        ADD_AAC_TRACK_FAIL, SET_AUDIO_CHANNEL_FAIL,
        PTS_ERROR, H264_TYPE_UNKNOWN,
        WRITE_SAMPLE_FAIL, AUDIO_TOO_LARGE
    }
}
