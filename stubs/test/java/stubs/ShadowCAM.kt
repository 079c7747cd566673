// Stand-in for the native library duncam's camera half (tutk/CAM.kt): the camera and its P2P link,
// which are a device and are not here. A Robolectric shadow playing a plain camera of the stand-in
// server (stubs/server): IOTCConnect finds it by the tutk_uuid the server gave for it; its AV
// channels open with the account (the device id) and password (SHA-256 of the key) that follow from
// the key the server handed out in the last tutk_connect_response; it answers each heartbeat PING
// with an encrypted PONG, sends a video frame every 66 ms and an audio frame every 23 ms, encrypted
// with that key, and takes the talk-back audio the app sends. Cancel, exit and close may be called
// at any time and any number of times. Camera.unplug(deviceId) makes a camera stop answering, as a
// camera without power does; its frames and PONGs stop and connects time out.
package stubs

import com.bravofen.dunmi.proto.TUTKAVInfo
import com.bravofen.dunmi.tutk.CAM
import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20Poly1305
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.server.StubServer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

@Implements(CAM::class)
class ShadowCAM {

    /** One camera's side of a session. */
    class Session(val deviceId: String, val key: ByteArray) {
        val started = System.currentTimeMillis()
        val channels = ConcurrentHashMap<Int, Int>() // AV handle -> IOTC channel
        val pongs = ConcurrentLinkedQueue<ByteArray>()
        var videoSent = 0
        var audioSent = 0
    }

    /** What a camera has done, for a test to look at, and its power. */
    class Camera {
        val videoFrames = AtomicInteger()
        val audioFrames = AtomicInteger()
        val pongs = AtomicInteger()
        val talkFrames = AtomicInteger()
        @Volatile var unplugged = false

        companion object {
            private val cameras = ConcurrentHashMap<String, Camera>()
            fun of(deviceId: String): Camera = cameras.getOrPut(deviceId) { Camera() }
            fun unplug(deviceId: String, unplugged: Boolean = true) {
                of(deviceId).unplugged = unplugged
            }
        }
    }

    private val sessions = ConcurrentHashMap<Int, Session>()
    private val nextSid = AtomicInteger(1)
    private val random = SecureRandom()
    @Volatile private var detectTimeoutMillis = 5000
    @Volatile private var cancelled = false

    @Implementation
    fun initTUTK(): Int = 0

    @Implementation
    fun setDetectNetworkTimeout(timeoutMillis: Int) {
        detectTimeoutMillis = timeoutMillis
    }

    /** A session id, or -27 when cancelled, or -13 (timeout) when no camera of that uid answers. */
    @Implementation
    fun IOTCConnect(tutkUUID: ByteArray): Int {
        cancelled = false
        val device = StubServer.shared().deviceForTutkUuid(String(tutkUUID, Charsets.UTF_8))
        val key = device?.let { StubServer.shared().sessionKey(it.tutkUuid) }
        if (device == null || !device.online || key == null || Camera.of(device.deviceId).unplugged) {
            val end = System.currentTimeMillis() + detectTimeoutMillis
            while (System.currentTimeMillis() < end) {
                if (cancelled) return -27
                Thread.sleep(20)
            }
            return -13
        }
        val sid = nextSid.getAndIncrement()
        sessions[sid] = Session(device.deviceId, key)
        return sid
    }

    @Implementation
    fun IOTCCancelConnect() {
        cancelled = true
    }

    @Implementation
    fun IOTCEnablePartialEncryption(sid: Int): Int = if (sessions.containsKey(sid)) 0 else -14

    @Implementation
    fun checkIOTCStatus(sid: Int): Int = if (sessions.containsKey(sid)) 0 else -14

    @Implementation
    fun IOTCSessionClose(sid: Int) {
        sessions.remove(sid)
    }

    /** The AV handle of the channel, or -20009 for a wrong account or password. */
    private fun open(sid: Int, account: ByteArray?, password: ByteArray?, iotcCHID: Int): Int {
        val session = sessions[sid] ?: return -20010
        if (!account.contentEquals(session.deviceId.toByteArray()) ||
            !password.contentEquals(MessageDigest.getInstance("SHA-256").digest(session.key))) return -20009
        val handle = sid * 10 + iotcCHID
        session.channels[handle] = iotcCHID
        return handle
    }

    @Implementation
    fun AVClientStart(sid: Int, avAccount: ByteArray?, avPassword: ByteArray?, timeoutSec: Int, iotcCHID: Int): Int =
        open(sid, avAccount, avPassword, iotcCHID)

    @Implementation
    fun AVServerStart(sid: Int, avAccount: ByteArray?, avAccountLen: Int, avPassword: ByteArray?, avPasswordLen: Int,
                      timeoutSec: Int, iotcCHID: Int): Int =
        open(sid, avAccount?.copyOf(avAccountLen), avPassword?.copyOf(avPasswordLen), iotcCHID)

    @Implementation
    fun AVServerSetResendSize(avCHID: Int, size: Int) {
    }

    @Implementation
    fun AVClientStop(avCHID: Int) {
        sessions[avCHID / 10]?.channels?.remove(avCHID)
    }

    @Implementation
    fun AVServerStop(avCHID: Int) {
        AVClientStop(avCHID)
    }

    // Nothing here blocks in AVClientStart or AVServerStart, so there is nothing to release.
    @Implementation
    fun AVClientExit(sid: Int, iotcCHID: Int) {
    }

    @Implementation
    fun AVServerExit(sid: Int, iotcCHID: Int) {
    }

    private fun session(avCHID: Int): Session? = sessions[avCHID / 10]?.takeIf { it.channels.containsKey(avCHID) }

    private fun cipher(session: Session) = InsecureNonceXChaCha20Poly1305(session.key)

    /** [nonce][ciphertext] of [plain], with a fresh nonce. */
    private fun seal(session: Session, plain: ByteArray): ByteArray {
        val nonce = ByteArray(24).also { random.nextBytes(it) }
        return nonce + cipher(session).encrypt(nonce, plain, ByteArray(0))
    }

    private fun open(session: Session, data: ByteBuffer): ByteArray? {
        val bytes = ByteArray(data.remaining()).also { data.duplicate().get(it) }
        if (bytes.size < 24) return null
        return try {
            cipher(session).decrypt(bytes.copyOf(24), bytes.copyOfRange(24, bytes.size), ByteArray(0))
        } catch (e: Exception) {
            null
        }
    }

    /** A PING on the heartbeat channel gets its PONG, ready for the next receiveIOCtrl. */
    @Implementation
    fun sendIOCtrl(avCHID: Int, data: ByteBuffer): Int {
        val session = session(avCHID) ?: return -20010
        val camera = Camera.of(session.deviceId)
        if (!camera.unplugged && open(session, data)?.contentEquals("PING".toByteArray()) == true) {
            session.pongs.add(seal(session, "PONG".toByteArray()))
            camera.pongs.incrementAndGet()
        }
        return 0
    }

    @Implementation
    fun receiveIOCtrl(avCHID: Int, data: ByteBuffer, timeoutMillis: Int): Int {
        val session = session(avCHID) ?: return -20010
        val pong = session.pongs.poll() ?: return -20012
        data.put(pong)
        return pong.size
    }

    /** The next frame that is due on channel 0 (video) or 1 (audio), or 0 when none is. */
    @Implementation
    fun receiveFrameData(avCHID: Int, frameData: ByteBuffer, frameInfo: ByteBuffer): Int {
        val session = session(avCHID) ?: return -20010
        val camera = Camera.of(session.deviceId)
        if (camera.unplugged) return 0
        val elapsed = System.currentTimeMillis() - session.started
        val video = session.channels[avCHID] == 0
        val number = if (video) session.videoSent else session.audioSent
        if (number * (if (video) 66 else 23) > elapsed) return 0
        val plain = if (video) videoFrame(number) else audioFrame(number)
        val sealed = seal(session, plain)
        frameData.put(sealed)
        frameInfo.put(TUTKAVInfo.newBuilder().setVersion(1).setTimestamp(session.started + elapsed)
            .setFrameType(if (!video || number % 15 == 0) TUTKAVInfo.FrameType.I else TUTKAVInfo.FrameType.P)
            .build().toByteArray())
        if (video) {
            session.videoSent++
            camera.videoFrames.incrementAndGet()
        } else {
            session.audioSent++
            camera.audioFrames.incrementAndGet()
        }
        return sealed.size
    }

    /** Talk-back audio from the app on channel 2: counted when it decrypts to an ADTS frame. */
    @Implementation
    fun sendFrameData(avCHID: Int, frameData: ByteBuffer, frameInfo: ByteBuffer): Int {
        val session = session(avCHID) ?: return -20010
        val plain = open(session, frameData) ?: return -20000
        if (plain.size > 7 && plain[0] == 0xFF.toByte() && plain[1].toInt() and 0xF0 == 0xF0) {
            Camera.of(session.deviceId).talkFrames.incrementAndGet()
        }
        return frameData.remaining()
    }

    companion object {
        /** An H.264 access unit in Annex-B form: start code, NAL header, then its number. */
        fun videoFrame(number: Int): ByteArray =
            byteArrayOf(0, 0, 0, 1, if (number % 15 == 0) 0x65 else 0x41) + ByteArray(1000) { (number + it).toByte() }

        /** An ADTS AAC-LC frame (44.1 kHz, mono) with 200 bytes of payload. */
        fun audioFrame(number: Int): ByteArray {
            val length = 7 + 200
            val header = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x40 or (length shr 11)).toByte(),
                ((length shr 3) and 0xFF).toByte(), (((length and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte())
            return header + ByteArray(200) { (number + it + 1).toByte() }
        }
    }
}
