/*
 * Exercises the device list, adding by QR code, renaming, removing and the detail screen through
 * AppDriver under Robolectric, checking views, toasts and the request log of AppDriver.server.
 * Camera and microphone permissions are granted before each test so those permission checks pass.
 * Devices are bound with app.bind by id and display name and then found by that name with
 * app.deviceRow. Every test logs in first, and tearDown closes the opened activities.
 */
package com.bravofen.dunmi

import android.Manifest
import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.activity.AddDeviceActivity
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.fragment.DeviceFragment
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.utils.ScreenshotCacheManager
import com.bravofen.dunmi.x301.X301SettingActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeviceTest {
    private val app = AppDriver()

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = app.closeAll()

    /**
     * Acts on the latest dialog shown, so the rename dialog must be the last one opened before
     * this is called.
     */
    private fun rename(newName: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etRename).setText(newName)
        dialog.findViewById<TextView>(R.id.tvRenameConfirm).performClick()
    }

    @Test
    fun theListShowsBoundDevicesWithStatusAndBattery() {
        app.login()
        // Right after login with nothing bound, the empty layout and its add button are shown.
        assertTrue(app.waitFor { app.view<View>(R.id.noDeviceLayout).isShown && app.view<View>(R.id.tvAddDevice).isShown })
        // x301-0001 is expected online and x301-0003 offline, as the asserts below check.
        app.bind("x301-0001", "Front Door")
        app.bind("x301-0003", "Garage")
        val online = app.deviceRow("Front Door")
        // An online row shows its battery and hides the status text; an offline row does the
        // reverse.
        assertTrue(online.findViewById<View>(R.id.batteryUsage).isShown)
        assertFalse(online.findViewById<View>(R.id.tvStatus).isShown)
        val offline = app.deviceRow("Garage")
        assertEquals(app.current.getString(R.string.offline), offline.findViewById<TextView>(R.id.tvStatus).text.toString())
        assertFalse(offline.findViewById<View>(R.id.batteryUsage).isShown)
        // Two devices are bound and one is online, so the subtitle template is filled with 1.
        assertEquals(app.current.getString(R.string.template_current_online_devices, 1), app.view<TextView>(R.id.tvSubtitle).text.toString())
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        app.login()
        app.bind("x301-0002", "Back Yard")
        val before = listCalls()
        // A 600 px downward drag on refreshLayout triggers pull-to-refresh.
        app.drag(app.view(R.id.refreshLayout), 600f)
        assertTrue(app.waitFor { listCalls() > before })
        // A fetch cut short by release() neither blocks the next one nor leaves the loading toast up.
        val presenter = (app.current as MainActivity).supportFragmentManager.fragments.filterIsInstance<DeviceFragment>().single().presenter
        presenter.loadDeviceList()
        // Releases the presenter while the load it just started may still be running.
        presenter.release()
        val released = listCalls()
        presenter.loadDeviceList()
        // The next load must still reach the server, and the loading toast layout must end up
        // hidden.
        assertTrue(app.waitFor { listCalls() > released && !app.view<View>(R.id.toastLayout).isShown })
    }

    /**
     * Counts over the whole log, so callers compare a count before and after an action.
     */
    private fun listCalls() = AppDriver.server.logFile().readLines().count { it.startsWith("GET /v1/app/devices 200") }

    @Test
    fun aCachedScreenshotShowsOnItsDevice() {
        app.login()
        app.bind("x301-0002", "Back Yard")
        // Another app's screenshot-change broadcast, without a device id, is ignored.
        RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent(ScreenshotCacheManager.ACTION_SCREENSHOT_CHANGE))
        // Lets the broadcast be delivered before any screenshot file exists.
        app.settle()
        val file = File(ScreenshotCacheManager.getScreenshotPath("x301-0002"))
        file.parentFile!!.mkdirs()
        // Writes a 16x9 JPEG at the path ScreenshotCacheManager gives for x301-0002.
        FileOutputStream(file).use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.closeAll()
        // A fresh launch loads the list while the file is already present.
        app.launch(MainActivity::class.java)
        assertTrue(app.waitFor { app.deviceNames().isNotEmpty() })
        // The no-snapshot hint disappears once the cached screenshot is loaded.
        assertTrue(app.waitFor { !app.deviceRow("Back Yard").findViewById<View>(R.id.noSnapshotHint).isShown })
        assertTrue(app.deviceRow("Back Yard").findViewById<View>(R.id.ivScreenshot).isShown)
    }

    @Test
    fun qrTextsThatAreNotBindCodesBindNothing() {
        app.login()
        // No match for the server's regex, then a match whose payload is no DeviceBindRequest.
        for (qr in listOf("https://example.com/hello", "https://bind.dunmi.example/x301?c=____")) {
            // Bind requests are counted before each scan so that the assert below proves the scan
            // added none.
            val binds = AppDriver.server.logFile().readLines().count { it.startsWith("PUT /v1/devicebind/bind") }
            app.scan(qr)
            assertTrue(app.waitFor { app.toast() == "不支持的绑定二维码，请重试" })
            assertTrue(app.current is AddDeviceActivity)
            assertEquals(binds, AppDriver.server.logFile().readLines().count { it.startsWith("PUT /v1/devicebind/bind") })
            // Clears earlier toasts so the next pass's toast check cannot match the previous one.
            org.robolectric.shadows.ShadowToast.reset()
            // Lets 2.1 s of time pass before the next scan.
            app.settle(2100)
        }
        // Back from the setup video, the screen has one camera view again.
        app.click(R.id.tvSetupVideo)
        app.current.finish()
        app.follow()
        val root = app.view<android.view.ViewGroup>(R.id.addDeviceRootLayout)
        // Exactly one QRCodeReaderView child is expected after returning from the setup video.
        assertEquals(1, (0 until root.childCount).count { root.getChildAt(it) is com.dlazaro66.qrcodereaderview.QRCodeReaderView })
    }

    @Test
    fun renameAndRemoveFromTheItemPopup() {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.bind("x301-0002", "Back Yard")
        // layoutFunction opens the item's popup window, which popupView reads.
        app.deviceRow("Front Door").findViewById<View>(R.id.layoutFunction).performClick()
        popupView(R.id.tv_rename).performClick()
        // An empty name is refused with a toast and the old name stays in the list.
        rename("")
        assertTrue(app.waitFor { app.toast() != null })
        assertTrue("Front Door" in app.deviceNames())
        app.deviceRow("Front Door").findViewById<View>(R.id.layoutFunction).performClick()
        popupView(R.id.tv_rename).performClick()
        rename("Porch")
        assertTrue(app.waitFor { "Porch" in app.deviceNames() })
        app.deviceRow("Back Yard").findViewById<View>(R.id.layoutFunction).performClick()
        popupView(R.id.tv_remove).performClick()
        assertTrue(app.waitFor { app.deviceNames() == listOf("Porch") })
        // Relaunching reloads the list, showing the removal was kept across launches.
        app.closeAll()
        app.launch(MainActivity::class.java)
        assertTrue(app.waitFor { app.deviceNames() == listOf("Porch") })
    }

    private fun popupView(id: Int): View {
        // Fails at once if no popup window was shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        return popup.contentView.findViewById(id)
    }

    @Test
    fun renameAndRemoveFromTheDeviceSettings() {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.bind("x301-0002", "Back Yard")
        // layoutItemDevice opens DeviceDetailActivity for that row.
        app.deviceRow("Front Door").findViewById<View>(R.id.layoutItemDevice).performClick()
        assertTrue(app.waitFor { app.current is DeviceDetailActivity })
        // The toolbar's right button opens X301SettingActivity.
        app.click(R.id.ivToolbarRightBtn)
        assertTrue(app.waitFor { app.current is X301SettingActivity })
        app.click(R.id.layoutDeviceName)
        rename("Porch")
        assertTrue(app.waitFor { app.view<TextView>(R.id.tvName).text.toString() == "Porch" })
        app.click(R.id.btBack)
        // Back from settings shows the new name as the detail screen's title.
        assertTrue(app.waitFor { app.current is DeviceDetailActivity && app.view<TextView>(R.id.tvTitle).text.toString() == "Porch" })
        app.click(R.id.btBack)
        // Sorted, because only membership is checked, not list order.
        assertTrue(app.waitFor { app.deviceNames().sorted() == listOf("Back Yard", "Porch") })

        app.deviceRow("Back Yard").findViewById<View>(R.id.layoutItemDevice).performClick()
        assertTrue(app.waitFor { app.current is DeviceDetailActivity })
        app.click(R.id.ivToolbarRightBtn)
        app.click(R.id.layoutDeviceDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(app.waitFor { app.current is MainActivity && app.deviceNames() == listOf("Porch") })
    }

    @Test
    fun theDetailScreenShowsTheDeviceAndRefusesAnOfflineOne() {
        app.login()
        app.bind("x301-0003", "Garage")
        app.deviceRow("Garage").findViewById<View>(R.id.layoutItemDevice).performClick()
        assertTrue(app.waitFor { app.current is DeviceDetailActivity })
        // Opening a row sets TUTKContext.currentDeviceInfo to that device.
        assertEquals("x301-0003", TUTKContext.currentDeviceInfo.deviceId)
        assertEquals("Garage", app.view<TextView>(R.id.tvTitle).text.toString())
        val tiles = app.view<RecyclerView>(R.id.rvDeviceFunction)
        // Only the laid-out function tiles are read; two are expected.
        assertEquals(listOf("监控记录", "本地相册"), (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.tvType).text.toString() })
        app.click(R.id.btnConnect)
        // An offline device refuses to connect with a toast and the connect prompt keeps its
        // click_to_connect text.
        assertTrue(app.waitFor { app.toast() == "设备离线，请稍后重试" })
        assertEquals(app.current.getString(R.string.click_to_connect), app.view<TextView>(R.id.tvConnectMessage).text.toString())
    }
}
