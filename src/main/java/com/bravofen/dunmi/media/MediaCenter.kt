/*
 * Switches media work between CLOSE and STREAM modes under MediaCenterContext.mediaCenterLock and
 * stores the current mode in StaticData.mediaCenterCurrentMode. start first stops whatever is
 * running, then calls StreamControl.start, and it records STREAM on success or stops again and
 * records CLOSE on failure. stop always calls StreamControl.stop and records CLOSE.
 */
package com.bravofen.dunmi.media

import com.bravofen.dunmi.StaticData
import com.bravofen.dunmi.utils.LogUtil

object MediaCenter {
    /**
     * Evaluates to "MediaCenter" and is used only for this object's logs.
     */
    private val mediaCenterTag = MediaCenter::class.java.simpleName

    fun start() {
        MediaCenterContext.mediaCenterLock.lock()
        LogUtil.d(
            mediaCenterTag,
            "MediaCenter start"
        )

        //如果有工作在做，先把工作结束，重新开始
        if (StaticData.mediaCenterCurrentMode != MediaCenterMode.CLOSE) {
            LogUtil.d(
                mediaCenterTag,
                "MediaCenter start check not close"
            )
            StreamControl.stop()
        }

        //开始工作
        //推流
        val streamStartResult = StreamControl.start()

        LogUtil.d(
            mediaCenterTag,
            "MediaCenter start: $streamStartResult"
        )
        StaticData.mediaCenterCurrentMode = if (streamStartResult) {
            MediaCenterMode.STREAM
        } else {
            //start失败，结束所有模式工作，停留在关闭模式
            StreamControl.stop()
            MediaCenterMode.CLOSE
        }
        MediaCenterContext.mediaCenterLock.unlock()
    }

    fun stop() {
        MediaCenterContext.mediaCenterLock.lock()
        LogUtil.d(
            mediaCenterTag,
            "MediaCenter stop"
        )
        StreamControl.stop()
        StaticData.mediaCenterCurrentMode = MediaCenterMode.CLOSE
        // The unlock is the last step of both methods, so the mode change and the StreamControl
        // calls happen under one lock.
        MediaCenterContext.mediaCenterLock.unlock()
    }
}
