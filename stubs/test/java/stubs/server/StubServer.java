// Stand-in for the vendor's BravoFen server (HTTP API and WebSocket), which cannot be had here.
// It keeps users, SMS codes, devices, records, push settings and chat in memory, starting from
// a data file, and computes each answer from that state and the request.
//
// Public API:
//   StubServer.shared()  starts one server for this JVM (class loader) on first call and returns
//                        it. System properties: stub.port (default 0 = a free port), stub.data
//                        (default stubs/server/data.json), stub.log (default target/stub-server.log,
//                        appended to). Relative paths are taken from the working directory.
//   baseUrl()            "http://localhost:<port>/", the value for MainApplication.apiurl.
//   logFile()            the log: one line per request ("GET /v1/app/devices 200"), and one line
//                        "SMS to <phone>: code <6 digits>" per code sent; every line is flushed.
//   stop()               closes the port; the next shared() starts a new server with fresh state.
//   main(String[])       starts it, prints where it listens and logs, then waits.
// For the stand-in camera (a shadow in the same JVM):
//   deviceForTutkUuid(uuid)  a Camera snapshot {deviceId, tutkUuid, model, online, ownerUserId
//                            (null when unbound)}, or null for an unknown tutk_uuid.
//   sessionKey(uuid)         a copy of the last av_encrypt_key (32 bytes) that a
//                            tutk_connect_response handed out for that device, or null;
//   sessionKeyHex(uuid)      the same key as lowercase hex, or null.
// The key is stored before the response frame is written, so it is in place before the app
// can reach the camera.
package stubs.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.util.concurrent.DefaultThreadFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubServer {

    /** What the stand-in camera needs to know about one device; a snapshot. */
    public static final class Camera {
        public final String deviceId;
        public final String tutkUuid;
        public final String model;
        public final boolean online;
        public final String ownerUserId;

        Camera(String deviceId, String tutkUuid, String model, boolean online, String ownerUserId) {
            this.deviceId = deviceId;
            this.tutkUuid = tutkUuid;
            this.model = model;
            this.online = online;
            this.ownerUserId = ownerUserId;
        }
    }

    private static StubServer shared;

    private final StubState state;
    private final File logFile;
    private final EventLoopGroup group;
    private final Channel channel;
    private final String baseUrl;

    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = new StubServer(Integer.getInteger("stub.port", 0),
                    new File(System.getProperty("stub.data", "stubs/server/data.json")),
                    new File(System.getProperty("stub.log", "target/stub-server.log")));
        }
        return shared;
    }

    private StubServer(int port, File data, File logFile) {
        this.logFile = logFile.getAbsoluteFile();
        Log log = new Log(this.logFile);
        state = new StubState(data, log);
        group = new NioEventLoopGroup(2, new DefaultThreadFactory("stub-server", true));
        try {
            channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 20),
                                    new StubChannel(state));
                        }
                    })
                    .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)).sync().channel();
        } catch (Exception e) {
            group.shutdownGracefully();
            throw new IllegalStateException("stand-in server: cannot listen on port " + port, e);
        }
        int bound = ((InetSocketAddress) channel.localAddress()).getPort();
        baseUrl = "http://localhost:" + bound + "/";
        state.start(baseUrl, "ws://localhost:" + bound + "/v1/ws");
        log.line("Stand-in BravoFen server at " + baseUrl + " with data " + data.getAbsolutePath());
        state.logQrTexts();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public File logFile() {
        return logFile;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (shared == this) shared = null;
        }
        channel.close().syncUninterruptibly();
        group.shutdownGracefully();
    }

    public Camera deviceForTutkUuid(String tutkUuid) {
        return state.camera(tutkUuid);
    }

    public byte[] sessionKey(String tutkUuid) {
        return state.sessionKey(tutkUuid);
    }

    public String sessionKeyHex(String tutkUuid) {
        byte[] key = state.sessionKey(tutkUuid);
        return key == null ? null : StubState.hex(key);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = shared();
        System.out.println("Stand-in BravoFen server listening at " + server.baseUrl());
        System.out.println("Its log (SMS codes, requests): " + server.logFile());
        server.channel.closeFuture().sync();
    }

    /** The server's log file: whole lines, appended and flushed one at a time. */
    static final class Log {
        private final OutputStream out;

        Log(File file) {
            try {
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                out = new FileOutputStream(file, true);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: cannot open log " + file, e);
            }
        }

        synchronized void line(String text) {
            try {
                out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                System.err.println("stand-in server log: " + e + ": " + text);
            }
        }
    }
}
