/*
 * Runs six polling threads that move media between the TUTK transport and local codecs, with two
 * paths for received data and one for sent data. Received H264 frames go to the software decoder,
 * and the YUV output is drawn by RenderManager. Received ADTS-AAC goes to the software AAC
 * decoder, and its PCM goes to the player. Recorded PCM is fed into the hardware AAC encoder; its
 * output gets an ADTS header and is handed to TUTKFrameControl. Every loop checks the shared
 * volatile releaseSignal, and release() blocks until each thread has signalled its own queue, so
 * start() must run first.
 */
package com.bravofen.dunmi.media

import android.media.MediaCodecInfo
import com.bravofen.dunmi.StaticData
import com.bravofen.dunmi.media.render.RenderManager
import com.bravofen.dunmi.media.ulits.AACUtils
import com.bravofen.dunmi.proto.TUTKAVInfo
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.tutk.TUTKFrameControl
import com.bravofen.dunmi.utils.LogUtil
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * 媒体流传输处理
 */
class StreamHandler {

    // 线程退出标志
    @Volatile
    private var releaseSignal = false
    /**
     * Each thread offers exactly one true to its own queue when its loop ends; release() takes one
     * from each, so a queue left empty keeps release() blocked.
     */
    private val clientVideoInputReleaseChannel = LinkedBlockingQueue<Boolean>()
    private val clientVideoOutputReleaseChannel = LinkedBlockingQueue<Boolean>()
    private val clientAudioInputReleaseChannel = LinkedBlockingQueue<Boolean>()
    private val clientAudioOutputReleaseChannel = LinkedBlockingQueue<Boolean>()
    private val serverAudioInputReleaseChannel = LinkedBlockingQueue<Boolean>()
    private val serverAudioOutputReleaseChannel = LinkedBlockingQueue<Boolean>()

    /**
     * ##################################################
     * 媒体数据流转换(H264,PCM)
     */
    fun start() {
        // 启动后台线程
        startClientVideoInputHandler()
        startClientVideoOutputHandler()
        startClientAudioInputHandler()
        startClientAudioOutputHandler()
        startServerAudioInputHandler()
        startServerAudioOutputHandler()
    }

    /**
     * CLIENT视频输入管道
     *  - 接收视频数据
     */
    private fun startClientVideoInputHandler() {
        // Kotlin's thread() starts the thread immediately, so start() returns while all six loops
        // are already polling.
        thread(name = "ClientVideoInputHandler") {
            while (!releaseSignal) {
                try {
                    // A positive result is read as TUTKContext.clientVideoH264Buffer having been
                    // filled; flip() then limits the buffer to the written bytes, with position
                    // reset to 0, for the decoder.
                    if (TUTKFrameControl.receiveVideoFrame() > 0) {
                        // 发送到H264解码器
                        TUTKContext.clientVideoH264Buffer.flip()
                        // With no decoder set, the received frame is dropped and the loop polls
                        // again without sleeping.
                        MediaCenterContext.h264SWDecoder?.sendFrame(TUTKContext.clientVideoH264Buffer)
                    } else {
                        Thread.sleep(10)
                    }
                } catch (e: Exception) {
                    // Exceptions are only logged, and the loop retries at once with no back-off.
                    e.printStackTrace()
                }
            }
            // 通知线程已退出
            clientVideoInputReleaseChannel.offer(true)
        }
    }

    /**
     * CLIENT视频输出管道
     */
    private fun startClientVideoOutputHandler() {
        thread(name = "ClientVideoOutputHandler") {
            while (!releaseSignal) {
                try {
                    // The buffer is cleared so the decoder writes from position 0 with the full
                    // capacity available.
                    TUTKContext.clientVideoYUVBuffer.clear()
                    // A missing decoder yields 0, which falls through to the 10 ms sleep below.
                    val result = MediaCenterContext.h264SWDecoder?.getFrame(TUTKContext.clientVideoYUVBuffer) ?: 0
                    if (result > 0) {
                        val width = MediaCenterContext.h264SWDecoder?.getVideoWidth() ?: 0
                        val height = MediaCenterContext.h264SWDecoder?.getVideoHeight() ?: 0
                        // A frame with an unknown size (width or height still 0) is not drawn, and
                        // the thread sleeps instead.
                        if (width > 0 && height > 0) {
                            // 输出缓存位置归0
                            TUTKContext.clientVideoYUVBuffer.flip()
                            // 渲染
                            RenderManager.draw(TUTKContext.clientVideoYUVBuffer, width, height)
                            // Skips the sleep so decoded frames are drained back to back.
                            continue
                        }
                    }
                    Thread.sleep(10)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 通知线程已退出
            clientVideoOutputReleaseChannel.offer(true)
        }
    }

    /**
     * CLIENT音频输入
     *  - 接收ADTS-AAC数据
     */
    private fun startClientAudioInputHandler() {
        thread(name = "ClientAudioInputHandler") {
            while (!releaseSignal) {
                try {
                    val audioFrame = TUTKFrameControl.receiveAudioFrame()
                    if (audioFrame > 0) {
                        TUTKContext.clientAudioADTSAACBuffer.flip()
                        MediaCenterContext.aacSWDecoder?.sendFrame(TUTKContext.clientAudioADTSAACBuffer)
                    } else {
                        // Audio is polled every 1 ms, more often than video's 10 ms, which keeps
                        // gaps between received audio frames short.
                        Thread.sleep(1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Thread.sleep(10)
                }
            }
            clientAudioInputReleaseChannel.offer(true)
        }
    }

    /**
     * CLIENT音频输出
     */
    private fun startClientAudioOutputHandler() {
        thread(name = "ClientAudioOutputHandler") {

            while (!releaseSignal) {
                try {
                    // Reset so getFrame writes each decoded block from position 0.
                    clientAudioPCMBuffer.clear()
                    val framesSize = MediaCenterContext.aacSWDecoder?.getFrame(clientAudioPCMBuffer) ?: 0
                    if (framesSize > 0) {
                        // When muted, muteFrame stands in; it is allocated zero-filled and never
                        // written here, so it plays as silence.
                        var playBuffer = clientAudioPCMBuffer
                        if (StaticData.isMute) {
                            playBuffer = muteFrame
                            // Limit is set before position, because position may not exceed limit.
                            // For example, a 4096-byte decode with limit 512000 flips to position
                            // 0 and limit 4096, so the silence is exactly as long as the decoded
                            // audio.
                            playBuffer.limit(clientAudioPCMBuffer.limit())
                            playBuffer.position(clientAudioPCMBuffer.position())
                        }
                        playBuffer.flip()
                        // 播放pcm-data
                        MediaCenterContext.pcmPlayer?.gainData(playBuffer)
                    } else {
                        Thread.sleep(10)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Thread.sleep(10)
                }
            }

            clientAudioOutputReleaseChannel.offer(true)
        }
    }

    /**
     * Copies the first frameInfoSize bytes, parses them as a TUTKAVInfo protobuf and logs the
     * frame type with frameSize. It does nothing when the size is 0 or negative, and parse errors
     * are only logged.
     */
    private fun printFrameInfo(frameSize: Int, frameInfoBuffer: ByteArray, frameInfoSize: Int) {
        if (frameInfoSize > 0) {
            try {
                val protoInfo = ByteArray(frameInfoSize)
                System.arraycopy(frameInfoBuffer, 0, protoInfo, 0, frameInfoSize)
                val info = TUTKAVInfo.parseFrom(protoInfo)
                LogUtil.d(TUTKContext.tutkTag, "${info.getFrameType().name} $frameSize")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * SERVER音频输入
     */
    private fun startServerAudioInputHandler() {
        thread(name = "ServerAudioInputHandler") {

            while (!releaseSignal) {
                // Both are reset every iteration so nothing from an earlier frame is queued twice.
                var pcmData: PCMData? = null
                var hwInputFrame: HWInputFrame? = null

                try {
                    hwInputFrame = MediaCenterContext.aacHWEncoder?.getInputBuffer()
                    if (hwInputFrame == null) {
                        Thread.sleep(10)
                        continue
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    if (null != hwInputFrame)
                        // The recorder writes PCM straight into the encoder's own input
                        // ByteBuffer, so no copy is needed.
                        pcmData = MediaCenterContext.pcmRecorder?.getPCM(hwInputFrame.byteBuffer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    if (null != hwInputFrame) {
                        // An empty input buffer is still queued with size 0, so the encoder slot
                        // is handed back rather than held.
                        if (null == pcmData) {
                            // 未获取到PCM,清理数据
                            MediaCenterContext.aacHWEncoder?.queueInputBuffer(
                                hwInputFrame.bufferIndex, 0, 0, 0, 0
                            )
                            continue
                        }
                        // pcmData.ret is used as the number of valid bytes written into the input
                        // buffer.
                        MediaCenterContext.aacHWEncoder?.queueInputBuffer(
                            hwInputFrame.bufferIndex, 0, pcmData.ret, pcmData.presentationTimeUs, 0
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            serverAudioInputReleaseChannel.offer(true)
        }
    }

    /**
     * SERVER音频输出
     */
    private fun startServerAudioOutputHandler() {
        thread(name = "ServerAudioOutputHandler") {

            while (!releaseSignal) {
                var frame: HWOutputFrame? = null
                try {
                    frame = MediaCenterContext.aacHWEncoder?.getOutputBuffer()
                    if (frame == null) {
                        Thread.sleep(10)
                        continue
                    }

                    // With the microphone off, encoded output is still drained so the encoder does
                    // not stall, and polling slows to 100 ms.
                    if (!StaticData.streamOpenMIC) {
                        // 未打开收音直接释放缓存
                        MediaCenterContext.aacHWEncoder?.releaseOutputBuffer(frame.bufferIndex)
                        // Nulling the frame stops the finally block from releasing the same buffer
                        // index a second time.
                        frame = null
                        Thread.sleep(100)
                        continue
                    }

                    TUTKContext.serverAudioADTSAACBuffer.clear()
                    // The 7-byte header plus payload must fit in the send buffer. For example,
                    // with a limit of 1024, a payload of up to 1017 bytes is accepted; a larger
                    // frame is released and dropped.
                    if ((serverADTSBuffer.size + frame.byteBuffer.limit()) > TUTKContext.serverAudioADTSAACBuffer.limit()) {
                        MediaCenterContext.aacHWEncoder?.releaseOutputBuffer(frame.bufferIndex)
                        frame = null
                        Thread.sleep(10)
                        continue
                    }
                    // 创建aac头
                    AACUtils.buildADTS(serverADTSBuffer, frame.byteBuffer.limit(), 44100, 1, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
                    TUTKContext.serverAudioADTSAACBuffer.clear()
                    // 写入aac头
                    TUTKContext.serverAudioADTSAACBuffer.put(serverADTSBuffer)

                    // 写入aac数据
                    TUTKContext.serverAudioADTSAACBuffer.put(frame.byteBuffer)

                    // 设置缓存可读
                    TUTKContext.serverAudioADTSAACBuffer.flip()

                    // 发送音频帧
                    TUTKFrameControl.sendAudioFrame(frame)

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Returns the output buffer to the encoder after a send or after an exception,
                    // so encoder slots are not leaked.
                    try {
                        if (null != frame)
                            MediaCenterContext.aacHWEncoder?.releaseOutputBuffer(frame.bufferIndex)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            serverAudioOutputReleaseChannel.offer(true)
        }
    }

    @Throws(InterruptedException::class)
    fun release() {
        // Threads see the flag only at the top of each loop, so each one finishes its current
        // iteration, including any sleep, before exiting.
        releaseSignal = true
        // 等待线程退出
        clientVideoInputReleaseChannel.take()
        clientVideoOutputReleaseChannel.take()
        clientAudioInputReleaseChannel.take()
        clientAudioOutputReleaseChannel.take()
        serverAudioInputReleaseChannel.take()
        serverAudioOutputReleaseChannel.take()
    }

    // TUTK-AAC头部缓存
    private var serverADTSBuffer = ByteArray(7)
    // 解码后的PCM缓存
    private val clientAudioPCMBuffer = ByteBuffer.allocateDirect(512000)
    // 空音帧
    private val muteFrame = ByteBuffer.allocateDirect(512000)
}
