/*
 * Feeds PCM buffers to a native sound controller loaded from the dunmedia library; one
 * ReentrantLock serializes the native init, feed and release calls so none overlap.
 */
package com.bravofen.dunmi.media

import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock

class PCMPlayer {

    private var releaseFlag = false
    private var mainLock: ReentrantLock = ReentrantLock()


    private external fun soundControllerInit()
    private external fun soundControllerGainData(data: ByteBuffer)
    private external fun soundControllerRelease()


    init {
        System.loadLibrary("dunmedia")
    }

    fun start(): Boolean {
        try {
            mainLock.lock()
            soundControllerInit()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            mainLock.unlock()
        }
    }

    fun stop() {
        // Never cleared, so once stop runs every later gainData on this instance skips the native
        // call, even after start.
        releaseFlag = true
        mainLock.lock()
        soundControllerRelease()
        mainLock.unlock()
    }

    fun gainData(byteBuffer: ByteBuffer) {
        mainLock.lock()
        if (!releaseFlag) soundControllerGainData(byteBuffer)
        mainLock.unlock()
    }
}
