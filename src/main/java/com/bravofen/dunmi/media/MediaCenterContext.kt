/*
 * Process-wide singleton holding one nullable slot per media component, plus a shared
 * ReentrantLock and log tag; every slot starts null and is reassignable.
 */
package com.bravofen.dunmi.media

import java.util.concurrent.locks.ReentrantLock

object MediaCenterContext {

    val mediaCenterTag = MediaCenter::class.java.simpleName!!
    val mediaCenterLock: ReentrantLock = ReentrantLock()

    var streamHandler: StreamHandler? = null
    var pcmPlayer: PCMPlayer? = null
    var pcmRecorder: PCMRecorder? = null
    var aacHWEncoder: HWEncoder? = null
    var aacSWDecoder: SWDecoder? = null
    var h264SWDecoder: SWDecoder? = null
    var mp4Muxer: DunMP4Muxer? = null

}
