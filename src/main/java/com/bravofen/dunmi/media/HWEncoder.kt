/*
 * Drives an Android MediaCodec encoder for either H.264 video fed through an input Surface or AAC
 * audio fed through input buffers, picked by mediaParam.mime. start creates a HandlerThread, runs
 * codec creation and configuration on it through a Handler, blocks on a queue for the result, and
 * then starts the codec on the calling thread. status moves from NULL to INITED to STARTED and
 * ends at RELEASED, and every public method takes hwEncoderLock and checks it first. Callers then
 * pair getInputBuffer with queueInputBuffer and getOutputBuffer with releaseOutputBuffer, and once
 * stopped the encoder refuses to start again.
 */
package com.bravofen.dunmi.media

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import com.bravofen.dunmi.media.bean.MediaParam
import com.bravofen.dunmi.utils.LogUtil

import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock

class HWEncoder(private val mediaParam: MediaParam) {
    /**
     * Used only to post initI onto the encoder thread's looper.
     */
    private var hwEncoderHandler: Handler? = null
    private var hwEncoderThread: HandlerThread? = null

    /**
     * Set only for video, by initI between configure and start; producers draw frames onto it
     * instead of using input buffers, and iStop releases and clears it.
     */
    var inputSurface: Surface? = null

    private var mediaCodec: MediaCodec? = null
    private var status: MediaCodecStatus = MediaCodecStatus.NULL
    /**
     * Guards status, mediaCodec and frameID, and is held across all of start, including the wait
     * for the encoder thread.
     */
    private val hwEncoderLock = ReentrantLock()

    /**
     * 输出帧计数
     */
    private var frameID: Int = -1

    /**
     * 初始化、配置并启动编码器
     */
    @Throws(InterruptedException::class)
    fun start(): Boolean {
        // Every exit below releases this lock, either through stopAndUnlockAndReturnError or by
        // the unlock just before the final return.
        hwEncoderLock.lock()

        // Only a fresh encoder can start; after stop the status is RELEASED, so a second start
        // fails here and runs iStop again, which then only clears fields.
        if (status != MediaCodecStatus.NULL) {
            LogUtil.d(
                MediaCenterContext.mediaCenterTag,
                "HWEncoder start fail: status is $status"
            )
            return stopAndUnlockAndReturnError()
        }

        // The thread name depends on the mime, and any other mime fails before a thread exists.
        when (mediaParam.mime) {
            "video/avc" -> {
                hwEncoderThread = HandlerThread("H264HWEncoder")
            }
            "audio/mp4a-latm" -> {
                hwEncoderThread = HandlerThread("AACHWEncoder")
            }
            else -> {
                LogUtil.e(
                    "HWEncoder",
                    "Unsupported mime: ${mediaParam.mime}"
                )
                return stopAndUnlockAndReturnError()
            }
        }

        if (hwEncoderThread == null) {
            return stopAndUnlockAndReturnError()
        }

        LogUtil.d(MediaCenterContext.mediaCenterTag, "HWEncoder start hwEncoderThread")
        hwEncoderThread!!.start()
        // getLooper waits until the started thread has prepared its looper, so the Handler can be
        // built right away.
        val looper = hwEncoderThread!!.looper
        hwEncoderHandler = Handler(looper)
        // initI runs on the encoder thread and puts its result here; take() blocks the caller
        // until then and can throw InterruptedException, as declared on start.
        val initResultChannel = LinkedBlockingQueue<Boolean>()
        hwEncoderHandler!!.post(object : Runnable {
            override fun run() {
                initResultChannel.put(initI())
            }
        })
        val initResult: Boolean = initResultChannel.take()
        LogUtil.d(
            MediaCenterContext.mediaCenterTag,
            "HWEncoder mediaCodec init result $initResult"
        )
        if (!initResult) {
            return stopAndUnlockAndReturnError()
        }
        // INITED marks a configured codec that has not started; if start then fails, iStop skips
        // stop() and still releases the codec.
        status = MediaCodecStatus.INITED

        //start
        val startResult = try {
            mediaCodec!!.start()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        LogUtil.d(
            MediaCenterContext.mediaCenterTag,
            "HWEncoder mediaCodec start result $startResult"
        )
        if (!startResult) {
            return stopAndUnlockAndReturnError()
        }
        status = MediaCodecStatus.STARTED
        hwEncoderLock.unlock()
        return true
    }

    /**
     * 根据mediaParam的参数创建并配置MediaFormat和MediaCodec
     */
    private fun initI(): Boolean {
        // Only the keys for the matching mime are filled in; start has already rejected any other
        // mime.
        val mediaFormat = MediaFormat()
        if (mediaParam.mime == "video/avc") {
            mediaFormat.setString(MediaFormat.KEY_MIME, "video/avc")
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mediaParam.width)
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mediaParam.height)
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mediaParam.bitrate)
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mediaParam.framerate)
            // COLOR_FormatSurface declares that input comes from a Surface, which is why
            // createInputSurface is called after configure.
            mediaFormat.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            mediaFormat.setInteger(
                MediaFormat.KEY_I_FRAME_INTERVAL,
                mediaParam.iFrameInterval
            )
            // bitrateMode is passed through unchecked as a MediaCodecInfo.EncoderCapabilities mode
            // value.
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, mediaParam.bitrateMode)
        }
        if (mediaParam.mime == "audio/mp4a-latm") {
            mediaFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
            mediaFormat.setInteger(
                MediaFormat.KEY_CHANNEL_COUNT,
                mediaParam.channelCount
            )
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mediaParam.sampleRate)
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mediaParam.bitrate)
            // AAC Low Complexity is fixed here; mediaParam has no profile setting.
            mediaFormat.setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
        }
        try {
            if (mediaParam.mime == "video/avc") {
                mediaCodec = MediaCodec.createEncoderByType("video/avc")
            }
            if (mediaParam.mime == "audio/mp4a-latm") {
                mediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm")
            }
            // This throws only when neither mime branch matched, so the catch below turns it into
            // false.
            if (mediaCodec == null) {
                throw Exception("MediaCodec createEncoderByType null")
            }
            // The two null arguments mean no output Surface and no crypto; the encode flag makes
            // this an encoder configuration.
            mediaCodec!!.configure(
                mediaFormat,
                null, null, MediaCodec.CONFIGURE_FLAG_ENCODE
            )
            // MediaCodec allows createInputSurface only after configure and before start, which is
            // why it is called inside initI.
            if (mediaParam.mime == "video/avc") {
                inputSurface = mediaCodec!!.createInputSurface()
                if (inputSurface == null) {
                    throw Exception("MediaCodec createInputSurface null")
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Expects the caller to hold hwEncoderLock; it is called only from start, on each failure
     * path.
     */
    private fun stopAndUnlockAndReturnError(): Boolean {
        iStop()
        hwEncoderLock.unlock()
        return false
    }

    /**
     * 结束，结束后不能再用
     */
    fun stop() {
        // Holding the lock keeps iStop from running in the middle of a buffer call on another
        // thread.
        hwEncoderLock.lock()

        iStop()

        hwEncoderLock.unlock()
    }

    /**
     * Each step has its own try, so one failure does not skip the rest. stop() runs only when
     * STARTED and release() unless RELEASED, so a codec that initI created but failed to configure
     * is freed too. A second call finds RELEASED and only clears fields.
     */
    private fun iStop() {
        try {
            if (status == MediaCodecStatus.STARTED) {
                mediaCodec?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            if (status != MediaCodecStatus.RELEASED) {
                mediaCodec?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaCodec = null
        try {
            inputSurface?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        inputSurface = null
        try {
            hwEncoderThread?.quit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        status = MediaCodecStatus.RELEASED
    }

    /**
     * Returns a free input buffer and its index; the caller fills the buffer and passes the index
     * to queueInputBuffer. The lock is released before the frame is returned, so filling happens
     * outside it.
     */
    fun getInputBuffer(): HWInputFrame? {
        hwEncoderLock.lock()
        if (status != MediaCodecStatus.STARTED) {
            LogUtil.e(
                "HWEncoder",
                "getInputBuffer error: status is $status"
            )
            return unlockAndReturnNullHWInputFrame()
        }
        return try {
            //拿可用的输入队列buffer
            val inputBufferIndex = mediaCodec!!.dequeueInputBuffer(0)
            // A timeout of 0 makes dequeue non-blocking, so a negative index means no buffer is
            // free right now and the caller gets null and can retry.
            if (inputBufferIndex < 0) {
                unlockAndReturnNullHWInputFrame()
            } else {
                //根据输入队列buffer下标，获取该buffer缓冲对象
                val inputBuffer = mediaCodec!!.getInputBuffer(inputBufferIndex)
                if (inputBuffer == null) {
                    unlockAndReturnNullHWInputFrame()
                } else {
                    hwEncoderLock.unlock()
                    HWInputFrame(inputBuffer, inputBufferIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            unlockAndReturnNullHWInputFrame()
        }
    }

    /**
     * Any flags, such as an end-of-stream flag, are passed to the codec unchanged.
     */
    fun queueInputBuffer(bufferIndex: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        hwEncoderLock.lock()
        if (status != MediaCodecStatus.STARTED) {
            hwEncoderLock.unlock()
            LogUtil.e(
                "HWEncoder",
                "queueInputBuffer error: status is $status"
            )
            return
        }
        try {
            //根据缓冲buffer下标，把填好数据的输入缓冲区提交给编码器
            mediaCodec?.queueInputBuffer(bufferIndex, offset, size, presentationTimeUs, flags)
        } catch (e: Exception) {
            // A failed queue is only printed, and the caller is not told about it.
            e.printStackTrace()
        }

        hwEncoderLock.unlock()
    }

    /**
     * Returns the next encoded buffer without waiting, or null; each returned frame must be handed
     * back through releaseOutputBuffer with its index.
     */
    fun getOutputBuffer(): HWOutputFrame? {
        hwEncoderLock.lock()
        if (status != MediaCodecStatus.STARTED) {
            LogUtil.e(
                "HWEncoder",
                "getOutputBuffer error: status is $status"
            )
            return unlockAndReturnNullHWOutputFrame()
        }
        return try {
            val outputBufferInfo = MediaCodec.BufferInfo()
            //获取可用的输出队列下标，根据输入队列的状态，可能得到的是一个负数
            val outputBufferIndex = mediaCodec!!.dequeueOutputBuffer(outputBufferInfo, 0)
            // All negative results, including try-again-later and output-format-changed codes,
            // become null here.
            if (outputBufferIndex < 0) {
                unlockAndReturnNullHWOutputFrame()
            } else {
                //根据下标拿输出队列
                val outputBuffer = mediaCodec!!.getOutputBuffer(outputBufferIndex)
                if (outputBuffer == null) {
                    unlockAndReturnNullHWOutputFrame()
                } else {
                    // The count goes up only when a buffer is handed out, so codec-config buffers
                    // also get an ID, since the flags are not checked.
                    frameID += 1
                    hwEncoderLock.unlock()
                    HWOutputFrame(outputBuffer, outputBufferIndex, outputBufferInfo, frameID)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            unlockAndReturnNullHWOutputFrame()
        }
    }

    /**
     * This checks mediaCodec rather than status, so a release after stop only logs because iStop
     * has set mediaCodec to null.
     */
    fun releaseOutputBuffer(outputBufferIndex: Int) {
        hwEncoderLock.lock()
        if (mediaCodec == null) {
            hwEncoderLock.unlock()
            LogUtil.e(
                "HWEncoder",
                "releaseOutputBuffer error: status is $status"
            )
            return
        }
        try {
            // render false, since this encoder has no output Surface; any exception here is
            // dropped without a trace.
            mediaCodec?.releaseOutputBuffer(outputBufferIndex, false)
        } catch (e: Exception) {
        }
        hwEncoderLock.unlock()
    }

    /**
     * Lets the return paths of getInputBuffer release the lock and yield null in one expression.
     */
    private fun unlockAndReturnNullHWInputFrame(): HWInputFrame? {
        hwEncoderLock.unlock()
        return null
    }

    /**
     * Same as above for getOutputBuffer.
     */
    private fun unlockAndReturnNullHWOutputFrame(): HWOutputFrame? {
        hwEncoderLock.unlock()
        return null
    }
}
