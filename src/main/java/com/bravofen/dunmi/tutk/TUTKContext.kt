/*
 * Holds process-wide mutable state for the connection code: status flags, session and channel ids,
 * credentials, cached device info and preallocated direct buffers for the video, audio and
 * heartbeat streams. As a singleton with plain vars, every caller reads and writes the same
 * instances. Session and channel ids start at -1 until assigned.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.utils.AEADUtils
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock

object TUTKContext {

    //本地类标
    val tutkTag: String = TUTKCenter::class.java.simpleName!!

    //是否支持心跳
    var supportHeartBeat: Boolean = false

    //连接状态
    var tutkStatus: TUTKStatus = TUTKStatus.NONE

    //是否开始 信令的初始化
    var tutkInited: Boolean = false
    var requestStopFlag = false

    /**
     * The four fixed channel numbers 0 to 3 are all distinct, so each stream keeps its own
     * channel.
     */
    const val clientAVServerIOTCCHID = 2

    const val clientAVHeartBeatIOTCCHID = 3

    //监控视频请求信息
    var tutkLock: ReentrantLock = ReentrantLock()
    /**
     * Bounded at 128 entries: when full, put blocks while offer returns false, so producers choose
     * that behaviour by the call they use.
     */
    var connectResponseChannel: LinkedBlockingQueue<TUTKConnectResponseBean> = LinkedBlockingQueue(128)

    //会话Id
    var sid = -1

    var avServerAudioCHID = -1

    //avClient相关
    const val clientAVClientVideoIOTCCHID = 0
    const val clientAVClientAudioIOTCCHID = 1
    var avClientVideoCHID = -1
    var avClientAudioCHID = -1
    var avHeartBeatCHID = -1
    var avAccount: ByteArray = ByteArray(0)
    var avPassword: ByteArray = ByteArray(0)
    var avEncryptKey: ByteArray = ByteArray(0)

    //设备上下线信息缓存
    var deviceTUTKInfoMap: HashMap<String, DeviceTUTKInfo> = HashMap()

    //连接相关信息
    var currentDeviceInfo: DeviceInfo = DeviceInfo()
    var currentUserId: String = ""

    /**
     * 视频数据流
     */
    var clientVideoNonceBuffer: ByteArray = ByteArray(AEADUtils.getXChaCha20NonceSize())
    /**
     * 100 * 1024 = 102,400 bytes of fixed capacity.
     */
    var clientVideoFrameBuffer: ByteBuffer = ByteBuffer.allocateDirect(100 * 1024)!!
    var clientVideoH264Buffer: ByteBuffer = ByteBuffer.allocateDirect(100 * 1024)!!
    /**
     * Sized for one 1280x720 frame in 4:2:0 layout: 921,600 luma bytes plus two 230,400-byte
     * chroma planes = 1,382,400.
     */
    var clientVideoYUVBuffer: ByteBuffer = ByteBuffer.allocateDirect(1280 * 720 * 3 / 2)!!
    var clientVideoFrameInfoBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!

    /**
     * 音频数据流
     */
    var clientAudioNonceBuffer: ByteArray = ByteArray(AEADUtils.getXChaCha20NonceSize())
    var clientAudioFrameBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var clientAudioADTSAACBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var clientAudioFrameInfoBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var serverAudioNonceBuffer: ByteArray = ByteArray(AEADUtils.getXChaCha20NonceSize())
    var serverAudioADTSAACBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var serverAudioFrameBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var serverAudioFrameInfoBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!

    /**
     * 心跳数据流
     */
    var clientHeartPongNonceBuffer: ByteArray = ByteArray(AEADUtils.getXChaCha20NonceSize())
    var clientHeartPingNonceBuffer: ByteArray = ByteArray(AEADUtils.getXChaCha20NonceSize())
    var clientHeartBeatWriteBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var clientHeartBeatReadBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var clientHeartBeatPingBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!
    var clientHeartBeatPongBuffer: ByteBuffer = ByteBuffer.allocateDirect(10 * 1024)!!

    /**
     * 最近的
     */
    var currentDeviceId: String = ""
    /**
     * One int per display pixel, for example 1080x2400 gives 2,592,000 ints, computed once on
     * first access to this object, so the application context must be available by then.
     */
    var lastFrameBuffer: IntBuffer = ApplicationHolder.applicationContext.resources.displayMetrics.let {
        IntBuffer.allocate(it.widthPixels * it.heightPixels)
    }

    /**
     * Starts at 0 and is separate from the display size used for lastFrameBuffer.
     */
    var screenWidth: Int = 0

    var screenHeight: Int = 0
}
