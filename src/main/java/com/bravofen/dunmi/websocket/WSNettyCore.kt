/*
 * Runs a single Netty WebSocket client connection as process-wide shared state. connectSync blocks
 * its calling thread for the whole life of the connection. It builds the pipeline, connects, waits
 * up to 6 seconds for the handshake and reports the outcome through the caller's queue, then stays
 * blocked until the channel closes. The send, ping and close methods all act on the shared
 * clientChannel, so they only reach the peer while connectSync holds a live channel. Status and
 * frame callbacks are stored by status() and receive() and read each time an event fires, so they
 * can be registered before or after connecting.
 */
package com.bravofen.dunmi.websocket

import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.LogUtil
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.http.DefaultHttpHeaders
import io.netty.handler.codec.http.HttpClientCodec
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketVersion
import io.netty.handler.codec.http.websocketx.extensions.compression.WebSocketClientCompressionHandler
import io.netty.handler.ssl.SslContextBuilder
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener
import org.apache.commons.lang3.exception.ExceptionUtils
import java.net.URI
import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

object WSNettyCore {
    /**
     * Non-null only from a successful connect until closeInternal; sendInternal returns false
     * while it is null.
     */
    private var clientChannel: Channel? = null
    /**
     * A new group is created per connect and shut down in closeInternal.
     */
    private var eventLoopGroup: EventLoopGroup? = null
    private var webSocketClientHandler: WebSocketClientHandler? = null
    private var receiveCallback: ((WebSocketFrame) -> Unit)? = null
    private var wsStatusCallback: ((WSStatus) -> Unit)? = null

    /**
     * Moves CLOSED, CONNECTING, CONNECTED, CLOSED across one connectSync call, and each change is
     * pushed through callbackWSStatus.
     */
    private var currentWSStatus: WSStatus = WSStatus.CLOSED

    /**
     * Carries the handshake outcome from the Netty listener thread back to the thread blocked in
     * connectSync.
     */
    private val handShakeResultChannel = LinkedBlockingQueue<Boolean>()

    //timeout connect
    internal fun connectSync(
            uri: URI, headers: HashMap<String, String>?,
            timeout: Int,
            connectResultChannel: LinkedBlockingQueue<Boolean>
    ) {
        currentWSStatus = WSStatus.CONNECTING
        callbackWSStatus()
        var hasExecptionWhenConnect = false
        try {
            val scheme = if (uri.scheme == null) "ws" else uri.scheme
            // Only ws and wss are accepted, and a URI with no scheme is rejected here too.
            if (uri.scheme == null || "ws" != uri.scheme && "wss" != uri.scheme) {
                throw Exception("WS uri wrong scheme: ${uri.scheme}")
            }
            val host = if (uri.host == null) "127.0.0.1" else uri.host
            val port = when {
                uri.port == -1 -> when (scheme) {
                    "ws" -> 80
                    "wss" -> 443
                    else -> -1
                }
                else -> uri.port
            }

            eventLoopGroup = NioEventLoopGroup()
            // A TLS context is built only for wss, and it checks that the server certificate
            // matches the host like HTTPS does.
            val context = if ("wss" == uri.scheme)
                SslContextBuilder.forClient().endpointIdentificationAlgorithm("HTTPS").build()
            else null

            //custom headers
            val customHeaders = DefaultHttpHeaders()
            headers?.let {
                for ((headName, headerValue) in it) {
                    customHeaders.add(headName, headerValue)
                }
            }
            // The handshaker sends the custom headers with the upgrade request, and true allows
            // protocol extensions, which the compression handler added below negotiates.
            val wsHandshaker = WebSocketClientHandshakerFactory.newHandshaker(
                    uri, WebSocketVersion.V13, null, true, customHeaders
            )
            webSocketClientHandler = WebSocketClientHandler(wsHandshaker)

            val bootstrap = Bootstrap().apply {
                option(ChannelOption.SO_KEEPALIVE, true)
                option(ChannelOption.TCP_NODELAY, true)
                option(ChannelOption.CONNECT_TIMEOUT_MILLIS, timeout)
                group(eventLoopGroup)
                channel(NioSocketChannel::class.java)
                handler(object : ChannelInitializer<SocketChannel>() {
                    override fun initChannel(ch: SocketChannel) {
                        ch.pipeline().run {
                            context?.let {
                                // TLS goes first so every later handler sees plaintext. host and
                                // port are passed as the TLS peer, whose certificate must name host.
                                addLast(it.newHandler(ch.alloc(), host, port))
                            }
                            addLast(HttpClientCodec())
                            // Joins HTTP message parts of up to 8192 bytes so the handshake
                            // response reaches the handler as one full response.
                            addLast(HttpObjectAggregator(8192))
                            addLast(WebSocketClientCompressionHandler.INSTANCE)
                            addLast(webSocketClientHandler)
                        }
                    }
                })
            }

            // sync() waits only for the TCP connect, which fails after CONNECT_TIMEOUT_MILLIS (the
            // timeout argument); the WebSocket upgrade is still pending at this point.
            clientChannel = bootstrap.connect(host, port).sync().channel()
            if (clientChannel?.isOpen == false || clientChannel?.isActive == false  || clientChannel?.isWritable == false){
                throw Exception("WS connect fail")
            }

            //connect success,但是并不代表wshandshake成功.所以要handshakefuture来看是不是真的wshandshake成功了
            //这里wshandshake是异步的，因此这里设定6秒超时
            handShakeResultChannel.clear()
            var handshakeFailCause: Throwable? = null
            // If the handshake has already finished, Netty runs the listener at once, so the
            // result is never missed.
            webSocketClientHandler!!.handshakeFuture()
                    .addListener(object : GenericFutureListener<Future<in Void>> {
                        override fun operationComplete(future: Future<in Void>) {
                            handshakeFailCause = future.cause()
                            handShakeResultChannel.offer(future.isSuccess)
                        }
                    })

            // poll returns null after 6000 ms with no result, and null is treated like a failed
            // handshake.
            val handShakeResult = handShakeResultChannel.poll(6000, TimeUnit.MILLISECONDS)
            if (handShakeResult != true) {
                // The real handshake cause is rethrown when the listener recorded one; a timeout
                // has none, so a generic exception is thrown.
                throw handshakeFailCause ?: Exception("WS handshake fail")
            }

            FlurryUtils.createEvent().event("event_ws_connect_success")
            currentWSStatus = WSStatus.CONNECTED
            callbackWSStatus()

            // The caller learns of success here, while this thread keeps running: it registers the
            // receive bridge and then blocks on closeFuture until the channel closes.
            connectResultChannel.offer(true)

            // The lambda reads receiveCallback on every frame, so a callback set later through
            // receive() takes effect.
            webSocketClientHandler!!.receive {
                receiveCallback?.invoke(it)
            }

            //means only is closed can move forward
            clientChannel!!.closeFuture().sync()
        } catch (e: Exception) {
            // Any setup, handshake or wait failure ends up here, and the finally block still tears
            // everything down.
            LogUtil.e("WSNettyCore", "connectSync exception", e)
            FlurryUtils.createEvent().params(
                "reason",
                "${ExceptionUtils.getStackTrace(e)}"
            ).event("event_ws_connect_error")
            hasExecptionWhenConnect = true
        } finally {
            // Runs after a normal close as well as after a failure, so every connect attempt ends
            // in CLOSED with its resources released.
            FlurryUtils.createEvent().event("event_ws_disconnect")
            closeInternal()
            currentWSStatus = WSStatus.CLOSED
            callbackWSStatus()
            if (hasExecptionWhenConnect) {
                // false is offered only when an exception occurred, and a normal close after
                // success adds nothing more to the queue.
                connectResultChannel.offer(false)
            }
        }
    }

    /**
     * Closing the channel here wakes the connectSync thread blocked on closeFuture, and its
     * finally then calls closeInternal again on the fields already cleared.
     */
    internal fun disconnectSync() {
        closeInternal()
    }

    /**
     * Each teardown step has its own try, so a failed close frame or close still lets the event
     * loop group shut down and the fields be cleared.
     */
    private fun closeInternal() {
        try {
            // The flag is set before the close frame is written.
            webSocketClientHandler?.hasSendCloseFrame = true
            clientChannel?.writeAndFlush(CloseWebSocketFrame())?.sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            clientChannel?.close()?.sync()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                eventLoopGroup?.shutdownGracefully()?.sync()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        clientChannel = null
        eventLoopGroup = null
    }

    internal fun getCurrentStatus(): WSStatus {
        return currentWSStatus
    }

    internal fun status(wsStatusCallback: (WSStatus) -> Unit) {
        this.wsStatusCallback = wsStatusCallback
    }

    /**
     * Exceptions from the callback are swallowed so that a failing listener cannot stop a state
     * change or a teardown.
     */
    private fun callbackWSStatus() {
        try {
            wsStatusCallback?.invoke(currentWSStatus)
            println(currentWSStatus.name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun sendPingAsync() {
        senPingInternal(true)
    }

    internal fun sendPingSync() {
        senPingInternal(false)
    }

    /**
     * Async returns as soon as the ping is queued, while sync waits for the write, and in both
     * cases failures are only printed.
     */
    private fun senPingInternal(isAsync: Boolean) {
        try {
            val f = clientChannel?.writeAndFlush(PingWebSocketFrame())
            if (!isAsync)
                f?.sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun sendAsync(
            byteArray: ByteArray,
            len: Int = byteArray.size,
            offset: Int = 0
    ): Boolean {
        return sendInternal(byteArray, len, offset, true)
    }

    internal fun sendSync(
            byteArray: ByteArray,
            len: Int = byteArray.size,
            offset: Int = 0
    ): Boolean {
        return sendInternal(byteArray, len, offset, false)
    }

    /**
     * Returns false when there is no channel or the write throws; in sync mode the result is the
     * write's success, and in async mode it is true once the frame is queued, not once it is
     * delivered.
     */
    private fun sendInternal(
            byteArray: ByteArray,
            len: Int,
            offset: Int,
            isAsync: Boolean
    ): Boolean {
        return try {
            // The bytes are copied into a new buffer from index offset for len bytes, e.g.
            // sendSync(b, 4, 2) sends b[2] to b[5]; note that len comes before offset in the
            // parameter list.
            val byteBuf = clientChannel?.alloc()?.compositeDirectBuffer()?.apply {
                writeBytes(byteArray, offset, len)
            } ?: return false
            val channelFuture = clientChannel?.writeAndFlush(BinaryWebSocketFrame(byteBuf))
            if (!isAsync) {
                channelFuture?.sync()
                channelFuture?.isSuccess ?: false
            } else true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    internal fun receive(receiveCallback: (WebSocketFrame) -> Unit) {
        this.receiveCallback = receiveCallback
    }
}
