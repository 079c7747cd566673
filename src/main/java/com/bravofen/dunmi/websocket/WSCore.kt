/*
 * Bridges WSNettyCore to callers through one listener slot each for binary data, pongs and status
 * changes, all installed once when the object initialises. Incoming binary frames are copied into
 * a shared byte array and passed on with their length, and exceptions thrown by listeners are
 * printed rather than propagated. connectSync runs the connect on the RxJava io scheduler and
 * blocks the caller until a Boolean result arrives, while a lock admits one connect at a time.
 * Sends, pings and status queries are forwarded unchanged.
 */
package com.bravofen.dunmi.websocket

import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.locks.ReentrantLock

object WSCore {
    private var receiveCallback: ((ByteArray, Int) -> Unit)? = null
    private var receivePongCallback: (() -> Unit)? = null
    private var statusCallback: ((WSStatus) -> Unit)? = null

    private val wsMainLock = ReentrantLock()
    /**
     * Reused for every frame and only ever grown. After a 10000-byte frame replaces the 8192-byte
     * array, a later 100-byte frame is read into that same 10000-byte array with len 100.
     * Listeners therefore read only the first len bytes, and the next frame overwrites the
     * contents.
     */
    private var receiveBuffer = ByteArray(8192)

    init {
        WSNettyCore.receive {
            try {
                if (it is BinaryWebSocketFrame) {
                    val buf = it.content()
                    // The buffer grows to hold a frame larger than it, so the whole frame is copied.
                    if (buf.readableBytes() > receiveBuffer.size) receiveBuffer = ByteArray(buf.readableBytes())
                    val len = buf.readableBytes()
                    buf.readBytes(receiveBuffer, 0, len)
                    receiveCallback?.invoke(receiveBuffer, len)
                } else if (it is PongWebSocketFrame) {
                    receivePongCallback?.invoke()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        WSNettyCore.status {
            try {
                statusCallback?.invoke(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun connectSync(uri: URI, headers: HashMap<String, String>?, connectTimeoutMills: Int): Boolean {
        // take() blocks the calling thread until a value is put, either false below or by
        // WSNettyCore.connectSync, which receives this queue.
        val result = LinkedBlockingQueue<Boolean>()
        Flowable.just(true).observeOn(Schedulers.io()).subscribeBy(
                onNext = {
                    // Another connect is in progress; report failure instead of leaving the caller waiting
                    if (!wsMainLock.tryLock()) {
                        result.put(false)
                        return@subscribeBy
                    }
                    WSNettyCore.connectSync(uri, headers, connectTimeoutMills, result)
                    wsMainLock.unlock()
                })
        return result.take()
    }

    /**
     * Serialises disconnects on the object's monitor, which is separate from wsMainLock, so it
     * does not wait for a connect in progress.
     */
    @Synchronized
    fun disconnectSync() {
        WSNettyCore.disconnectSync()
    }

    fun sendPingAsync() {
        WSNettyCore.sendPingAsync()
    }

    fun sendPingSync() {
        WSNettyCore.sendPingSync()
    }

    fun sendAsync(data: ByteArray, len: Int, offset: Int) = WSNettyCore.sendAsync(data, len, offset)

    fun sendSync(data: ByteArray, len: Int, offset: Int) = WSNettyCore.sendSync(data, len, offset)

    fun setReceiveListener(receiveCallback: (data: ByteArray, dataLen: Int) -> Unit) {
        this.receiveCallback = receiveCallback
    }

    fun setReceivePongListener(receivePongCallback: () -> Unit) {
        this.receivePongCallback = receivePongCallback
    }

    fun cancelAllReceiveListener() {
        this.receiveCallback = null
        this.receivePongCallback = null
    }

    fun setConnectionStatusListener(statusCallback: (WSStatus) -> Unit) {
        this.statusCallback = statusCallback
    }

    fun cancelAllConnectionStatusListener() {
        this.statusCallback = null
    }

    fun getCurrentConnectionStatus(): WSStatus {
        return WSNettyCore.getCurrentStatus()
    }
}
