// Stand-in for the vendor's BravoFen server: the Netty side of one connection. HTTP requests go to
// StubState; an upgrade to /v1/ws, once its signature checks out, becomes the WebSocket.
package stubs.server;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;

import java.nio.charset.StandardCharsets;

/**
 * Netty handler per connection: ordinary requests, query stripped, go to StubState.handle, a
 * RuntimeException becomes a 500 with its text, each is logged, and the connection closes after
 * the reply unless keep-alive was asked. A request to /v1/ws with Upgrade: websocket goes to
 * upgrade, which answers 403 and closes unless wsUser names a user and a handshaker exists for the
 * version. Otherwise it replaces itself with Frames before the handshake, and Frames answers
 * pings, completes closes and passes binary frames to StubState.onFrame.
 */
final class StubChannel extends SimpleChannelInboundHandler<FullHttpRequest> {

    private final StubState state;

    StubChannel(StubState state) {
        this.state = state;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest req) {
        String uri = req.uri();
        String path = uri.indexOf('?') < 0 ? uri : uri.substring(0, uri.indexOf('?'));
        if (path.equals("/v1/ws") && req.headers().containsValue(HttpHeaderNames.UPGRADE, HttpHeaderValues.WEBSOCKET, true)) {
            upgrade(ctx, req);
            return;
        }
        StubState.Reply reply;
        try {
            reply = state.handle(req.method().name(), path, req.headers(), ByteBufUtil.getBytes(req.content()));
        } catch (RuntimeException e) {
            reply = new StubState.Reply(500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        state.logLine(req.method() + " " + path + " " + reply.status + reply.note);
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(reply.status),
                Unpooled.wrappedBuffer(reply.body));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.type);
        HttpUtil.setContentLength(res, reply.body.length);
        boolean keepAlive = HttpUtil.isKeepAlive(req);
        HttpUtil.setKeepAlive(res, keepAlive);
        if (keepAlive) ctx.writeAndFlush(res);
        else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
    }

    private void upgrade(ChannelHandlerContext ctx, FullHttpRequest req) {
        String userId = state.wsUser(req.headers());
        WebSocketServerHandshaker handshaker = userId == null ? null
                : new WebSocketServerHandshakerFactory(state.wsUrl(), null, false, 65536).newHandshaker(req);
        if (handshaker == null) {
            state.logLine("GET /v1/ws 403");
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.FORBIDDEN,
                    Unpooled.copiedBuffer("WebSocket refused: bad signature, token or version", StandardCharsets.UTF_8));
            res.headers().set(HttpHeaderNames.CONTENT_TYPE, "text/plain; charset=utf-8");
            HttpUtil.setContentLength(res, res.content().readableBytes());
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
            return;
        }
        ctx.pipeline().replace(this, "ws", new Frames(state, userId, handshaker));
        handshaker.handshake(ctx.channel(), req);
        state.logLine("GET /v1/ws 101 (" + userId + ")");
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        state.logLine("connection error: " + cause);
        ctx.close();
    }

    /** The WebSocket of one signed-in user: answers tutk_connect_request, ignores the rest. */
    private static final class Frames extends SimpleChannelInboundHandler<WebSocketFrame> {
        private final StubState state;
        private final String userId;
        private final WebSocketServerHandshaker handshaker;

        Frames(StubState state, String userId, WebSocketServerHandshaker handshaker) {
            this.state = state;
            this.userId = userId;
            this.handshaker = handshaker;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame frame) {
            if (frame instanceof PingWebSocketFrame) {
                ctx.writeAndFlush(new PongWebSocketFrame(frame.content().retain()));
            } else if (frame instanceof CloseWebSocketFrame) {
                handshaker.close(ctx.channel(), (CloseWebSocketFrame) frame.retain());
            } else if (frame instanceof BinaryWebSocketFrame) {
                byte[] reply = state.onFrame(userId, ByteBufUtil.getBytes(frame.content()));
                if (reply != null) ctx.writeAndFlush(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(reply)));
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            state.logLine("WebSocket error: " + cause);
            ctx.close();
        }
    }
}
