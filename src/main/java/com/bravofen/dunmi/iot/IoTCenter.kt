/*
 * Keeps one WebSocket link to the IoT service and routes incoming protobuf frames to listeners by
 * message name. connect() hands connectInternal() to an IO thread, which fetches the socket
 * address and token over HTTP, signs the headers, connects, then pings and polls until the link
 * drops, and finally tears down. iotLock is held for the whole life of one connection, so a second
 * connect() while one runs does nothing, and disconnect() waits for that run to end. Received
 * frames are decoded on a cached pool and passed to the callback registered in messageReceiver for
 * their msgName, while send() builds outgoing frames.
 */
package com.bravofen.dunmi.iot

import android.util.Log
import com.bravofen.dunmi.contract.model.UserInfoDataSource
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.utils.LogUtil
import com.bravofen.dunmi.websocket.WSCore
import com.bravofen.dunmi.websocket.WSStatus
import com.bravofen.x301.proto.WebSocketFrame
import com.google.protobuf.ByteString
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import org.apache.commons.lang3.RandomStringUtils
import unnamed.BravoFenAPISignatureMaker

object IoTCenter {

    internal val TAG = IoTCenter::class.java.simpleName

    /**
     * Subscription of the periodic ping; replaced by initPingSender and disposed by
     * cancelPingSender.
     */
    private var disposablePingSender: Disposable? = null

    /**
     * Taken in connect and released at the end of connectInternal on that same IO thread, as a
     * ReentrantLock may only be unlocked by the thread holding it.
     */
    internal val iotLock = ReentrantLock()

    private val userInfoDataSource: UserInfoDataSource = UserInfoDataSourceImpl()

    private var commonClientName = "dunmi-android"
    private var commonClientVersion = 19.toString()

    init {
        // When the socket reports CLOSED every WSCore receive listener is dropped; connectInternal
        // sets a fresh one on each connect.
        WSCore.setConnectionStatusListener {
            Log.d(TAG, "setConnectionStatusListener: $it")
            when (it) {
                WSStatus.CONNECTED -> {}
                WSStatus.CLOSED -> WSCore.cancelAllReceiveListener()
                WSStatus.CONNECTING -> {}
            }
        }
    }

    fun getCurrentConnectionStatus(): IoTConnectionStatus {
        return when (WSCore.getCurrentConnectionStatus()) {
            WSStatus.CLOSED -> IoTConnectionStatus.CLOSED
            WSStatus.CONNECTING -> IoTConnectionStatus.CONNECTING
            WSStatus.CONNECTED -> IoTConnectionStatus.CONNECTED
            // WSCore may report no status at all, which maps to UNKNOWN.
            null -> {
                IoTConnectionStatus.UNKNOWN
            }
        }
    }

    fun connect() {
        Flowable.just(true).observeOn(Schedulers.io()).subscribeBy(
            onNext = {
                if (iotLock.tryLock()) {
                    connectInternal()
                }
            }
        )
    }

    internal val messageReceiverThreadPool = Executors.newCachedThreadPool()

    internal fun connectInternal() {
        // Becomes true only when connectSync succeeds; any failure or exception before that leads
        // straight to teardown.
        var canPingListen = false
        try {
            val response =
                BravoFenAPI.api.getWebSocketInfo().execute().body()
            if (response != null) {
                val clientName = commonClientName
                val clientVersion = commonClientVersion
                val userId = userInfoDataSource.getUserInfoFromRealm().userId
                // Expiry is ten minutes ahead in epoch milliseconds, e.g. now 1000000 gives
                // "1600000".
                val expiry = (System.currentTimeMillis() + 10 * 60 * 1000).toString()
                // Five random digits, since letters is false and numbers is true.
                val random = RandomStringUtils.random(5, false, true)
                // The signed values are sent again as headers below, so both must use the same
                // variables.
                val signString = BravoFenAPISignatureMaker.getSign(
                    "",
                    "",
                    clientName,
                    clientVersion,
                    userId,
                    expiry,
                    random,
                    null,
                    response.wsToken,
                    BravoFenAPISignatureMaker.SignType.USER
                )
                // Set before connectSync so frames arriving right after the handshake are not
                // missed.
                WSCore.setReceiveListener { data, len ->
                    // Only the first len bytes belong to this frame. They are copied here, as WSCore
                    // reuses data for the next frame.
                    val bytes = data.sliceArray(0 until len)
                    // Decoding and callbacks run off the socket thread, so a slow listener does
                    // not hold up reception.
                    messageReceiverThreadPool.execute {
                        dealArrivedMessage(bytes)
                    }
                }
                val connectSync = WSCore.connectSync(
                    URI(response.wsUrl),
                    hashMapOf(
                        "Client-Name" to clientName,
                        "Client-Version" to clientVersion,
                        "User-ID" to userId,
                        "Request-Timeout" to expiry,
                        "Request-Random" to random,
                        "Sign" to signString
                    ),
                    15000
                )
                canPingListen = connectSync
                Log.d(TAG, "connectInternal: connectSync=$connectSync")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (canPingListen) {
            initPingSender()
            // blocks until the socket is no longer connected
            checkLoop()
        } else {
            disconnectIoT()
        }
        // Reached on both paths, so the socket is closed, the ping stopped and the lock released
        // however the connection ended.
        disconnectIoT()
        cancelPingSender()
        iotLock.unlock()
    }

    internal fun dealArrivedMessage(bytes: ByteArray) {
        // A frame that fails to parse is logged and dropped.
        val message = try {
            WebSocketFrame.parseFrom(bytes)
        } catch (e: Exception) {
            Log.e(TAG, "dealArrivedMessage: WebSocketFrame 解析错误", e)
            null
        }
        Log.d(TAG, "dealArrivedMessage: msgName=${message?.msgName}")
        message?.let {
            // One callback per msgName; frames whose name has no callback are dropped.
            messageReceiver[it.msgName]?.invoke(
                DunmiIotMessage(
                    clientName = it.clientName,
                    clientVersion = it.clientVersion,
                    deviceId = it.deviceId,
                    userId = it.userId,
                    msgName = it.msgName,
                    msgRandom = it.msgRandom,
                    msgContent = it.msgContent.toByteArray()
                )
            )
        }
    }

    private val messageReceiver = ConcurrentHashMap<String, (DunmiIotMessage) -> Unit>()

    fun addMessageReceivedListener(msgName: String, callback: (DunmiIotMessage) -> Unit) {
        // Replaces any earlier callback registered for the same name.
        messageReceiver[msgName] = callback
    }

    fun removeMessageReceivedListener(msgName: String) {
        messageReceiver.remove(msgName)
    }

    fun removeAllMessageReceivedListener() {
        messageReceiver.clear()
    }

    private fun initPingSender() {
        cancelPingSender()
        // First ping 3 seconds after start, then every 15 seconds, sent from the main thread.
        disposablePingSender = Flowable.interval(3L, 15L, TimeUnit.SECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({
            WSCore.sendPingAsync()
        }, {
            it.printStackTrace()
        })
    }

    private fun cancelPingSender() {
        disposablePingSender?.dispose()
    }

    private fun checkLoop() {
        try {
            // Polls every 100 ms; an interrupt leaves the loop through the catch and teardown
            // follows.
            while (WSCore.getCurrentConnectionStatus() == WSStatus.CONNECTED) {
                Thread.sleep(100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun disconnectIoT() {
        try {
            // Errors from closing are swallowed so teardown always goes on.
            WSCore.disconnectSync()
        } catch (e: Exception) {
        }
    }

    fun disconnect() {
        disconnectIoT()
        cancelPingSender()
        // Blocks until a running connectInternal releases the lock, so this returns only after its
        // teardown; with none running it returns at once.
        iotLock.lock()
        iotLock.unlock()
    }

    fun send(target: String, name: String, content: ByteArray): String {
        LogUtil.d(TAG, "send to $target name: $name")
        // Five-digit value stored in the frame and returned to the caller on success.
        val random = RandomStringUtils.random(5, false, true)
        try {
            val message = com.bravofen.x301.proto.WebSocketFrame.newBuilder().setVersion(1)
                .setClientName(commonClientName).setClientVersion(commonClientVersion)
                .setUserId(userInfoDataSource.getUserInfoFromRealm().userId).setTarget(target)
                .setMsgName(name).setMsgRandom(random).setMsgContent(ByteString.copyFrom(content))
                .build().toByteArray()
            // An empty target yields "" without sending, though the frame is built first.
            if (target.isEmpty()) return ""
            // Any exception while building or sending makes send return "".
            WSCore.sendAsync(message, message.size, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return random
    }

}
