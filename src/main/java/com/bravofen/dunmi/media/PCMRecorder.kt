/*
 * Captures microphone PCM through an AudioRecord that is built on a dedicated HandlerThread. init
 * posts setup to that thread's looper and blocks until a result arrives. start, getPCM, stop and
 * release then work on the caller's thread under the same lock, so a read never overlaps a stop or
 * release. After release the recorder field is null, and each method takes its null branch,
 * logging and returning false or an error PCMData.
 */
package com.bravofen.dunmi.media

import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.HandlerThread
import com.bravofen.dunmi.media.bean.MediaParam
import com.bravofen.dunmi.utils.LogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock

/**
 * PCMRecorder class
 */

class PCMRecorder {

    private val mainLock = ReentrantLock()
    /**
     * Single-use handoff from the recorder thread: initI's result, or false on a stream error, is
     * offered here and taken by init.
     */
    private val initResultChannel: LinkedBlockingQueue<Boolean> = LinkedBlockingQueue()
    private val pcmRecorderThread: HandlerThread = HandlerThread("PCMRecorderThread")

    private var audioRecord: AudioRecord? = null
    private lateinit var mediaParam: MediaParam
    /**
     * Minimum capture buffer in bytes from AudioRecord.getMinBufferSize; getPCM only logs when the
     * caller's buffer is smaller.
     */
    private var audioMinBufferSize: Int = 0

    @Throws(InterruptedException::class)
    fun init(mediaParam: MediaParam): Boolean {
        this.mediaParam = mediaParam
        // A HandlerThread can be started only once, so init is meant to be called at most once per
        // instance.
        pcmRecorderThread.start()

        Flowable.just(1)
                .observeOn(AndroidSchedulers.from(pcmRecorderThread.looper))
                .subscribe(
                        Consumer {
                            initResultChannel.offer(this.initI())
                        },
                        Consumer {
                            it.printStackTrace()
                            initResultChannel.offer(false)
                        })

        // Blocks the caller until the looper has run initI; throws InterruptedException if
        // interrupted while waiting.
        return initResultChannel.take()
    }


    fun start(): Boolean {
        mainLock.lock()
        if (audioRecord == null) {
            mainLock.unlock()
            LogUtil.e("PCMRecorder", "AudioRecord start error: AudioRecord null")
            return false
        }

        try {
            audioRecord!!.startRecording()
        } catch (e: Exception) {
            mainLock.unlock()
            e.printStackTrace()
            return false
        }

        mainLock.unlock()
        return true
    }


    fun stop() {
        mainLock.lock()
        if (audioRecord == null) {
            mainLock.unlock()
            LogUtil.e("PCMRecorder", "AudioRecord stop error: AudioRecord null")
            return
        }
        try {
            audioRecord!!.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mainLock.unlock()
    }


    /**
     * Quits the recorder thread in both branches; nulling audioRecord sends later start, stop and
     * getPCM calls to their null branch.
     */
    fun release() {
        mainLock.lock()
        if (audioRecord == null) {
            pcmRecorderThread.quit()
            mainLock.unlock()
            LogUtil.e("PCMRecorder", "AudioRecord stop error: AudioRecord null")
            return
        }
        try {
            audioRecord!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        audioRecord = null

        try {
            pcmRecorderThread.quit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mainLock.unlock()
    }

    private fun initI(): Boolean {
        try {
            mainLock.lock()
            val sampleRate = mediaParam.sampleRate
            audioMinBufferSize = AudioRecord.getMinBufferSize(
                    sampleRate,
                    mediaParam.channelFormat,
                    mediaParam.audioRawFormat
            )
            // getMinBufferSize returns ERROR_BAD_VALUE when the rate, channel mask or encoding is
            // not supported.
            if (audioMinBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                mainLock.unlock()
                LogUtil.e("PCMRecorder", "AudioRecord MinBuffer error: ERROR_BAD_VALUE")
                return false
            }

            audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                    sampleRate,
                    mediaParam.channelFormat,
                    mediaParam.audioRawFormat,
                    audioMinBufferSize)

            if (audioRecord == null) {
                LogUtil.e("PCMRecorder", "AudioRecord initI null")
                return false
            }

            val status = audioRecord!!.state
            // A bad setup can leave the AudioRecord constructed but uninitialized, so any state
            // other than STATE_INITIALIZED fails init.
            if (status != AudioRecord.STATE_INITIALIZED) {
                mainLock.unlock()
                LogUtil.e("PCMRecorder", "AudioRecord status error: $status")
                return false
            }
        } catch (e: Exception) {
            mainLock.unlock()
            e.printStackTrace()
            return false
        }

        mainLock.unlock()
        return true
    }


    /**
     * Reads recorded PCM data into the given buffer
     */
    fun getPCM(byteBuffer: ByteBuffer): PCMData {
        mainLock.lock()
        if (audioRecord == null) {
            mainLock.unlock()
            LogUtil.e("PCMRecorder", "getPCM error: audioRecord null")
            return PCMData(0, 0, true)
        }

        // Only logged: the read still proceeds with whatever capacity the buffer has.
        if (byteBuffer.capacity() < audioMinBufferSize) {
            LogUtil.e("PCMRecorder", "Buffer too slow: ${byteBuffer.capacity()} require: $audioMinBufferSize")
        }

        val ret: Int
        val presentationTimeUs: Long
        try {
            // clear sets position 0 and limit to capacity, so each read requests capacity bytes.
            byteBuffer.clear()
            ret = audioRecord!!.read(byteBuffer, byteBuffer.capacity())
            // Taken after read returns, in microseconds from the monotonic nanoTime clock; for
            // example 5,000,000,000 ns gives 5,000,000 µs.
            presentationTimeUs = System.nanoTime() / 1000
        } catch (e: Exception) {
            mainLock.unlock()
            e.printStackTrace()
            return PCMData(0, 0, true)
        }

        try {
            // A negative ret is an AudioRecord error code; a zero ret counts as an error only when
            // the limit is zero, which after clear means a zero-capacity buffer.
            if ((ret == 0 && byteBuffer.limit() <= 0) || ret < 0) {
                LogUtil.e("PCMRecorder", "getPCM error: ret is $ret limit is ${byteBuffer.limit()}")
                mainLock.unlock()
                return PCMData(0, 0, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mainLock.unlock()
            return PCMData(0, 0, true)
        }
        mainLock.unlock()
        // ret is the number of bytes read, starting at index 0 of byteBuffer.
        return PCMData(ret, presentationTimeUs, false)
    }
}
