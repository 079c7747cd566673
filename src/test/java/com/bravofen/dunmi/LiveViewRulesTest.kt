/*
 * Checks rules under the live view without its screens: the XChaCha20 AEAD helpers, PCMPlayer
 * after stop, the TUTK handshake results and two paths that must fail to connect. Handshake and
 * UUID refresh run on their own thread while the test thread polls app.waitFor for their result.
 * TUTKContext holds shared state, so each case sets currentDeviceInfo and the flags it needs
 * before calling in.
 */
package com.bravofen.dunmi

import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.media.PCMPlayer
import com.bravofen.dunmi.tutk.HandshakeHandler
import com.bravofen.dunmi.tutk.HandshakeResult
import com.bravofen.dunmi.tutk.TUTKCenter
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.tutk.TUTKStatus
import com.bravofen.dunmi.tutk.TUTKUUIDHandler
import com.bravofen.dunmi.utils.AEADERROR
import com.bravofen.dunmi.utils.AEADUtils
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LiveViewRulesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    @Test
    fun theAeadRoundTripsAndRefusesATamperedMessage() {
        // A 32-byte key and 24-byte nonce, the sizes XChaCha20 expects; both helpers return 0 on
        // success.
        val key = ByteArray(32) { it.toByte() }
        val nonce = ByteArray(24) { 7 }
        val sealed = ByteBuffer.allocateDirect(128)
        assertEquals(0, AEADUtils.XChaCha20Encrypt(ByteBuffer.wrap("PING".toByteArray()), sealed, key, nonce))
        // flip() makes the bytes just written readable from position 0.
        sealed.flip()
        val opened = ByteBuffer.allocateDirect(64)
        // duplicate() keeps sealed's own position, so it can be tampered with and decrypted again
        // below.
        assertEquals(0, AEADUtils.XChaCha20Decrypt(sealed.duplicate(), opened, key, nonce))
        opened.flip()
        assertArrayEquals("PING".toByteArray(), ByteArray(opened.remaining()).also { opened.get(it) })

        // Flips the lowest bit of the first sealed byte, so authentication has to fail.
        sealed.put(0, (sealed.get(0).toInt() xor 1).toByte())
        assertNotEquals(0, AEADUtils.XChaCha20Decrypt(sealed.duplicate(), ByteBuffer.allocateDirect(64), key, nonce))
        // A 16-byte key gives KEY_SIZE_WRONG and a 12-byte nonce gives NONCE_SIZE_WRONG.
        assertEquals(AEADERROR.KEY_SIZE_WRONG, AEADUtils.XChaCha20Decrypt(sealed, opened, key.copyOf(16), nonce))
        assertEquals(AEADERROR.NONCE_SIZE_WRONG, AEADUtils.XChaCha20Decrypt(sealed, opened, key, nonce.copyOf(12)))
    }

    @Test
    fun aLateSoundFrameAfterThePlayerStopsIsDropped() {
        // Passes when gainData after stop() returns without throwing; there is no assertion.
        PCMPlayer().apply { start(); stop() }.gainData(ByteBuffer.allocateDirect(8))
    }

    /** The handshake for [deviceId], run as the live view runs it, off the main thread. */
    private fun handshake(deviceId: String): HandshakeResult {
        TUTKCenter.getTUTKStatus() // TUTKCenter listens for the answers from its first use on
        TUTKContext.currentDeviceInfo = DeviceInfo(deviceId = deviceId)
        // Clears a stop request an earlier case may have left set.
        TUTKContext.requestStopFlag = false
        var result: HandshakeResult? = null
        thread { result = HandshakeHandler.handle() }
        // Waits up to 20 s for the background thread to set result.
        assertTrue(app.waitFor(20000) { result != null })
        return result!!
    }

    @Test
    fun theHandshakeTakesTheServersAnswer() {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.bind("x301-0003", "Garage")
        // Emptied first, so a size of 32 afterwards shows the handshake set the key.
        TUTKContext.avEncryptKey = ByteArray(0)
        assertEquals(HandshakeResult.ACCEPT, handshake("x301-0001"))
        assertEquals(32, TUTKContext.avEncryptKey.size)
        assertTrue(TUTKContext.supportHeartBeat)
        // x301-0003 is bound but offline and gives DEVICE_ERROR; x301-0002 is not bound here and
        // gives HANDSHAKE_FAIL.
        assertEquals(HandshakeResult.DEVICE_ERROR, handshake("x301-0003"))
        assertEquals(HandshakeResult.HANDSHAKE_FAIL, handshake("x301-0002"))
    }

    @Test
    fun aDeviceWithoutItsUuidAndASessionClosedAtOnceDoNotConnect() {
        app.login()
        app.bind("x301-0001", "Front Door")
        // x301-9999 is never bound, so the UUID refresh returns false.
        TUTKContext.currentDeviceInfo = DeviceInfo(deviceId = "x301-9999")
        var uuid: Boolean? = null
        thread { uuid = TUTKUUIDHandler.refreshTUTKUUID() }
        assertTrue(app.waitFor { uuid != null })
        assertEquals(false, uuid)

        TUTKContext.currentDeviceInfo = DeviceInfo(deviceId = "x301-0001")
        // Closing right after the connect request must end in TUTK_CONNECT_FAIL with tutkLock
        // released.
        thread { TUTKCenter.requestConnect("u"); TUTKCenter.requestClose() }
        assertTrue(app.waitFor(20000) { TUTKCenter.getTUTKStatus() == TUTKStatus.TUTK_CONNECT_FAIL && !TUTKContext.tutkLock.isLocked })
    }
}
