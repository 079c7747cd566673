/*
 * Runs the live view of a bound camera end to end: connecting, frames drawn, muting, talking,
 * hanging up, fullscreen, snapshots and cameras that stop answering. Progress is read from
 * counters on ShadowGLES20Draws, ShadowSWDecoder, ShadowPCMPlayer and ShadowCAM.Camera, and from
 * TUTKContext.tutkStatus and StaticData flags. Tests take a counter before acting and compare it
 * afterwards, so counts left by earlier work don't matter. connect() is the shared start of most
 * tests.
 */
package com.bravofen.dunmi

import android.Manifest
import android.view.View
import android.widget.TextView
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.albumviewer.AlbumImageActivity
import com.bravofen.dunmi.utils.FileUtil
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.ScreenshotCacheManager
import stubs.ShadowPCMPlayer
import java.io.File
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.tutk.TUTKStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ShadowCAM
import stubs.ShadowGLES20Draws
import stubs.ShadowSWDecoder

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveViewTest {
    private val app = AppDriver()

    @Before
    fun setUp() {
        // Storage permission is granted too, for the snapshot written to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = app.closeAll()

    private fun streaming() = TUTKContext.tutkStatus == TUTKStatus.RUNNING

    /** Logs in, binds Front Door, opens it and connects; waits for the streaming state. */
    private fun connect() {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.openDevice("Front Door")
        app.click(R.id.btnConnect)
        // Streaming counts only when the status is RUNNING and the hang-up button is shown, with
        // up to 20 s allowed.
        assertTrue(app.waitFor(20000) { streaming() && app.view<View>(R.id.ivHangup).isShown })
    }

    @Test
    fun connectingStreamsFramesThroughTheRenderer() {
        connect()
        val drawn = ShadowGLES20Draws.drawn.get()
        val pictures = ShadowSWDecoder.pictures.get()
        // More than 10 new draws and 10 new decoded pictures show that frames flow through decoder
        // and renderer.
        assertTrue(app.waitFor { ShadowGLES20Draws.drawn.get() > drawn + 10 && ShadowSWDecoder.pictures.get() > pictures + 10 })
        // At least one pong shows the camera answered the heartbeat.
        assertTrue(ShadowCAM.Camera.of("x301-0001").pongs.get() > 0)
    }

    @Test
    fun theSoundButtonsMuteAndUnmuteTheStream() {
        connect()
        assertTrue(app.waitFor { sounding(false) })
        // Tapping tvUnMute sets StaticData.isMute to true and the player then plays sound; tapping
        // tvMute reverses both.
        app.click(R.id.tvUnMute)
        assertTrue(StaticData.isMute)
        // Lets the switch take effect before the one-second sample starts.
        app.settle(300)
        assertTrue(app.waitFor { sounding(true) })
        app.click(R.id.tvMute)
        assertTrue(!StaticData.isMute && app.waitFor { sounding(false) })
    }

    /** Whether the next second of sound the app plays is all silence ([muted]) or has sound. */
    private fun sounding(muted: Boolean): Boolean {
        // Samples the counters, lets 1000 ms pass, then compares; muted also needs new silent
        // frames, so a player that plays nothing at all fails.
        val sounding = ShadowPCMPlayer.sounding.get()
        val silent = ShadowPCMPlayer.silent.get()
        app.settle(1000)
        val played = ShadowPCMPlayer.sounding.get() - sounding
        return if (muted) played == 0L && ShadowPCMPlayer.silent.get() > silent else played > 0
    }

    @Test
    fun talkingSendsTheMicrophoneToTheCamera() {
        connect()
        val camera = ShadowCAM.Camera.of("x301-0001")
        // Waits until btnConnect has a click listener again; while streaming it starts and stops
        // talking.
        assertTrue(app.waitFor { app.view<View>(R.id.btnConnect).hasOnClickListeners() })
        val before = camera.talkFrames.get()
        app.settle(1000)
        // Without a tap, a full second passes with no talk frames sent.
        assertEquals(before, camera.talkFrames.get())
        app.click(R.id.btnConnect)
        assertTrue(StaticData.streamOpenMIC)
        // More than 5 new talk frames show the microphone reaches the camera.
        assertTrue(app.waitFor { camera.talkFrames.get() > before + 5 })
        // Leaving the screen while talking ends the session and the talk; connected again, a tap talks.
        app.click(R.id.ivToolbarRightBtn)
        assertTrue(app.waitFor { !streaming() })
        app.current.finish()
        // Finishing returns to the detail screen with the microphone flag cleared.
        assertTrue(app.waitFor { app.current is DeviceDetailActivity && !StaticData.streamOpenMIC })
        app.click(R.id.btnConnect)
        assertTrue(app.waitFor(20000) { streaming() && app.view<View>(R.id.btnConnect).hasOnClickListeners() })
        // Taps toggle streamOpenMIC on and then off again.
        app.click(R.id.btnConnect)
        assertTrue(StaticData.streamOpenMIC)
        app.click(R.id.btnConnect)
        assertTrue(!StaticData.streamOpenMIC)
    }

    @Test
    fun hangingUpClosesTheSessionAndCachesTheScreenshot() {
        connect()
        // Deleted first, so a file after hang-up proves the hang-up wrote it.
        File(ScreenshotCacheManager.getScreenshotPath("x301-0001")).delete()
        app.click(R.id.ivHangup)
        assertTrue(app.waitFor { !streaming() && app.view<TextView>(R.id.tvConnectMessage).text.toString() == app.current.getString(R.string.click_to_connect) })
        assertTrue(app.waitFor { File(ScreenshotCacheManager.getScreenshotPath("x301-0001")).exists() })
        app.click(R.id.btnConnect)
        assertTrue(app.waitFor(20000) { streaming() })
        // Finishing while streaming must reach MainActivity with the stream stopped within 3000
        // ms.
        val left = System.currentTimeMillis()
        app.current.finish()
        assertTrue(app.waitFor { app.current is MainActivity && !streaming() })
        assertTrue(System.currentTimeMillis() - left < 3000)
    }

    @Test
    fun fullscreenTurnsTheScreenAndBackTurnsItBack() {
        connect()
        app.click(R.id.tvFullscreen)
        // Fullscreen shows the landscape player toolbar and hides the normal toolbar.
        assertTrue(app.waitFor { app.view<View>(R.id.layoutLandPlayerToolbar).isShown && !app.view<View>(R.id.toolbar).isShown })
        // Back leaves fullscreen first, staying in DeviceDetailActivity.
        app.current.onBackPressed()
        assertTrue(app.waitFor { app.view<View>(R.id.toolbar).isShown && !app.view<View>(R.id.layoutLandPlayerToolbar).isShown })
        assertTrue(app.current is DeviceDetailActivity)
    }

    @Test
    fun aSnapshotLandsInTheAlbumAndOpensFromThePopup() {
        connect()
        val drawn = ShadowGLES20Draws.drawn.get()
        // Waits for a new drawn frame so the snapshot has a picture to save.
        assertTrue(app.waitFor { ShadowGLES20Draws.drawn.get() > drawn })
        val album = File(FileUtil.getAlbumDir("x301-0001")!!)
        // Emptied so that single() below finds only the new snapshot.
        album.deleteRecursively()
        val count = LocalInfoManager.getAlbumCount("x301-0001")
        app.click(R.id.tvScreenshot)
        assertTrue(app.waitFor { app.view<View>(R.id.layoutSnapshotPopup).isShown })
        val picture = album.listFiles()!!.single()
        assertTrue(picture.name.endsWith(".jpg") && picture.length() > 0)
        assertEquals(count + 1, LocalInfoManager.getAlbumCount("x301-0001"))
        app.click(R.id.ivPopupSnapShot)
        assertTrue(app.waitFor { app.current is AlbumImageActivity })
        // The popup opens AlbumImageActivity with the snapshot's absolute path in the "path"
        // extra.
        assertEquals(picture.absolutePath, app.current.intent.getStringExtra("path"))
    }

    @Test
    fun aCameraThatDoesNotAnswerLeavesAUsableConnectButton() {
        app.login()
        app.bind("x301-0002", "Back Yard")
        app.openDevice("Back Yard")
        // The camera stops answering before the connect tap.
        ShadowCAM.Camera.unplug("x301-0002")
        try {
            app.click(R.id.btnConnect)
            // Within 3 s the connect message shows progress ending in a percent sign.
            assertTrue(app.waitFor(3000) { app.view<TextView>(R.id.tvConnectMessage).text.endsWith("%") })
            assertTrue(app.waitFor(20000) { TUTKContext.tutkStatus == TUTKStatus.TUTK_CONNECT_FAIL &&
                app.view<TextView>(R.id.tvConnectMessage).text.toString() == app.current.getString(R.string.click_to_connect) })
            assertTrue(app.view<View>(R.id.btnConnect).hasOnClickListeners())
        } finally {
            // Makes the camera answer again whether or not the asserts passed, so later tests can
            // connect to it.
            ShadowCAM.Camera.unplug("x301-0002", false)
        }
    }

    @Test
    fun losingTheHeartbeatEndsTheSession() {
        connect()
        // Stopping answers mid-stream must end the session within 10 s and restore the connect
        // prompt.
        ShadowCAM.Camera.unplug("x301-0001")
        try {
            assertTrue(app.waitFor(10000) { !streaming() })
            assertTrue(app.waitFor { app.view<TextView>(R.id.tvConnectMessage).text.toString() == app.current.getString(R.string.click_to_connect) })
        } finally {
            ShadowCAM.Camera.unplug("x301-0001", false)
        }
    }
}
