/*
 * Runs the client side of a Netty WebSocket connection: it starts the handshake when the channel
 * becomes active, completes a promise once the server's HTTP response has been checked, and then
 * passes pong and binary frames to a single registered callback. The promise is created in
 * handlerAdded, so it exists before any read or failure can complete it. Callers wait on
 * handshakeFuture() and then register the callback with receive(). Closing the channel, or any
 * exception, fails a promise that has not yet completed and clears the callback.
 */
package com.bravofen.dunmi.websocket

import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelPromise
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.handler.codec.http.FullHttpResponse
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker
import io.netty.handler.codec.http.websocketx.WebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException
import io.netty.util.concurrent.Future
import io.netty.util.concurrent.GenericFutureListener

class WebSocketClientHandler : SimpleChannelInboundHandler<Any> {

    /**
     * Created in handlerAdded, so calling handshakeFuture() before this handler is in a pipeline
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var handshakeFuture: ChannelPromise

    /**
     * Set from outside this class; when true, a close frame from the server is not answered with
     * another close frame.
     */
    internal var hasSendCloseFrame = false

    private val handshaker: WebSocketClientHandshaker

    /**
     * Only one callback is held; it is cleared on inactivity or exception, so frames arriving
     * after that are dropped.
     */
    private var receiveCallback: ((WebSocketFrame) -> Unit)? = null

    constructor(handshaker: WebSocketClientHandshaker) : super() {
        this.handshaker = handshaker
    }

    // Completes once the WebSocket handshake has succeeded or failed
    internal fun handshakeFuture(): ChannelFuture = handshakeFuture

    @Throws(Exception::class)
    override fun handlerAdded(ctx: ChannelHandlerContext) {
        handshakeFuture = ctx.newPromise()
    }

    @Throws(Exception::class)
    override fun channelActive(ctx: ChannelHandlerContext) {
        handshaker.handshake(ctx.channel())
    }

    @Throws(Exception::class)
    override fun channelInactive(ctx: ChannelHandlerContext) {
        receiveCallback = null

        // Checked first because setFailure on a promise that is already complete throws
        // IllegalStateException.
        if (!handshakeFuture.isDone) {
            handshakeFuture.setFailure(Exception("WS handshake fail: close"))
        }
        ctx.close()
    }

    @Throws(Exception::class)
    override fun channelRead0(ctx: ChannelHandlerContext, msg: Any) {
        val ch = ctx.channel()
        // Before the handshake completes, the only message expected is the upgrade response; any
        // other type fails the cast here.
        if (!handshaker.isHandshakeComplete) {
            try {
                handshaker.finishHandshake(ch, msg as FullHttpResponse)
                handshakeFuture.setSuccess()
            } catch (e: WebSocketHandshakeException) {
                handshakeFuture.setFailure(e)
            }

            return
        }

        // HTTP responses that arrive after the handshake are ignored.
        if (msg is FullHttpResponse) {
            return
        }

        // Text, ping and continuation frames match no branch and are dropped;
        // SimpleChannelInboundHandler releases every frame after this method returns, so a
        // callback that keeps one must retain it.
        val wsf = msg as WebSocketFrame
        when (wsf) {
            is PongWebSocketFrame -> {
                try {
                    // Callback errors are caught and printed so they do not reach exceptionCaught,
                    // which would close the channel.
                    receiveCallback?.invoke(wsf)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is BinaryWebSocketFrame -> {
                try {
                    receiveCallback?.invoke(wsf)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is CloseWebSocketFrame -> {
                println("WebSocket Client received closing")
                // The close frame is echoed back, and the channel is closed once that write
                // finishes, whether or not it succeeded.
                if (!hasSendCloseFrame) {
                    ctx.channel().writeAndFlush(CloseWebSocketFrame()).addListener(object : GenericFutureListener<Future<in Void>> {
                        override fun operationComplete(future: Future<in Void>) {
                            ctx.close()
                        }
                    })
                }
            }
        }
    }

    /**
     * Replaces any callback registered earlier.
     */
    internal fun receive(receiveCallback: (WebSocketFrame) -> Unit) {
        this.receiveCallback = receiveCallback
    }

    @Throws(Exception::class)
    override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
        receiveCallback = null
        cause.printStackTrace()
        if (!handshakeFuture.isDone) {
            handshakeFuture.setFailure(cause)
        }
        ctx.close()
    }

}
