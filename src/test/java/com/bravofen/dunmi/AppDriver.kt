package com.bravofen.dunmi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.activity.AddDeviceActivity
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.iot.IoTCenter
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/**
 * Plays the part of Android's activity manager for the tests and the start: it launches the
 * activities the app starts, hands results back to the ones that started them for a result, and
 * lets the main looper run while the app's network threads work against the stand-in server.
 */
class AppDriver {

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    private val stack = ArrayList<Entry>()

    init {
        MainApplication.apiurl = server.baseUrl()
        // Realm's stand-in and the app's objects live as long as the JVM: each run starts as a new
        // process would, with no session and no WebSocket of an earlier user.
        UserInfoDataSourceImpl().deleteUserInfoFromRealm()
        IoTCenter.disconnect()
        LegacyMediaStore.install()
        // Android keeps the public folders (DCIM) inside the external storage, which FileProvider's
        // external-path names; Robolectric keeps them apart. The app fixes its DCIM folder once per
        // JVM (Constant.DIR_ROOT), so the storage is put around that one.
        val storage = Constant.DIR_ROOT.parentFile!!.parentFile!!.apply { mkdirs() }.toPath()
        ShadowEnvironment.setExternalStorageDirectory(storage)
        ShadowEnvironment.setExternalStoragePublicDirectory(storage)
    }

    val current: Activity get() = stack.last().controller.get()

    /** Takes each Intent meant for another app (one with no component), which no activity here follows. */
    var otherApp: (Intent) -> Unit = {}

    fun launch(intent: Intent): Activity {
        start(intent, -1)
        follow()
        return current
    }

    fun <T : Activity> launch(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        @Suppress("UNCHECKED_CAST")
        return launch(Intent(RuntimeEnvironment.getApplication(), type).apply(extras)) as T
    }

    /** Runs the main looper and follows started and finished activities until [done] or [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var last = System.currentTimeMillis()
        while (true) {
            follow()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(10)
            // Robolectric's clock only moves when told: keep it in step with the real one, so that
            // delayed posts, animations and layout passes run.
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
        }
    }

    /** Lets queued work and the app's background threads run for [ms] of real time. */
    fun settle(ms: Long = 300) {
        waitFor(ms) { false }
    }

    fun follow() {
        shadowOf(Looper.getMainLooper()).idle()
        stack.lastOrNull()?.let { showSurfaces(it.controller.get().window.decorView) }
        while (true) {
            val top = stack.lastOrNull() ?: return
            val started = shadowOf(top.controller.get()).nextStartedActivityForResult
            if (started != null) {
                start(started.intent, started.requestCode)
            } else if (top.controller.get().isFinishing) {
                finishTop()
            } else {
                return orient(top.controller)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val shownSurfaces = java.util.WeakHashMap<TextureView, Boolean>()

    /**
     * Robolectric has no compositor: a TextureView that is laid out gets its SurfaceTexture here,
     * once, as the platform would give it one.
     */
    private fun showSurfaces(view: View) {
        if (view is TextureView && view.width > 0 && view.surfaceTextureListener != null && shownSurfaces.put(view, true) == null) {
            view.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), view.width, view.height)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) showSurfaces(view.getChildAt(i))
    }

    private fun start(intent: Intent, requestCode: Int) {
        val component = intent.component ?: return otherApp(intent)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            closeAll()
        } else {
            stack.lastOrNull()?.controller?.pause()?.stop()
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent)
        stack.add(Entry(controller, requestCode, intent))
        setup(controller)
    }

    /** Creates, starts and resumes, then applies the manifest's screenOrientation as Android does. */
    private fun setup(controller: ActivityController<out Activity>) {
        controller.setup()
        val activity = controller.get()
        val orientation = activity.packageManager.getActivityInfo(activity.componentName, 0).screenOrientation
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) activity.requestedOrientation = orientation
    }

    /** Turns the screen to the orientation the top activity asks for, and hands it the new configuration, as Android does. */
    private fun orient(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        val land = when (activity.requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> true
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> false
            else -> return
        }
        if (land == (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) return
        RuntimeEnvironment.setQualifiers(if (land) "+land" else "+port")
        controller.configurationChange()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun finishTop() {
        val top = stack.removeAt(stack.size - 1)
        val finished = top.controller.get()
        top.controller.pause().stop()
        val below = stack.lastOrNull() ?: run { top.controller.destroy(); return }
        if (top.requestCode >= 0) {
            shadowOf(below.controller.get()).receiveResult(top.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        }
        below.controller.restart().resume()
        top.controller.destroy()
    }

    fun closeAll() {
        while (stack.isNotEmpty()) {
            stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
        }
    }

    fun <T : View> view(id: Int): T = current.findViewById<T>(id)

    fun click(id: Int) {
        current.findViewById<View>(id).performClick()
        follow()
    }

    /** Logs [phone] in through the login screen, as a user does, and waits for the main screen. */
    fun login(phone: String = newPhone()): String {
        launch(LoginActivity::class.java)
        view<EditText>(R.id.etTelephone).setText(phone)
        click(R.id.btnGetCaptcha)
        view<EditText>(R.id.etCaptcha).setText(smsCode(phone))
        click(R.id.btnLogin)
        check(waitFor { current is MainActivity }) { "not logged in" }
        return phone
    }

    /** The device names the Devices tab lists. */
    fun deviceNames(): List<String> {
        val list = view<RecyclerView>(R.id.rvDevice)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    /** The Devices tab's row of the device named [name]. */
    fun deviceRow(name: String): View {
        val list = view<RecyclerView>(R.id.rvDevice)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvName).text.toString() == name }
    }

    /**
     * Scans [qr] on the add-device screen; from the Devices tab it first opens that screen and lets
     * it use the camera.
     */
    fun scan(qr: String) {
        if (current !is AddDeviceActivity) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            click(R.id.ivAddDevice)
            check(waitFor { current is AddDeviceActivity })
        }
        (view<ViewGroup>(R.id.addDeviceRootLayout).getChildAt(0) as QRCodeReaderView).read(qr)
    }

    /** From the Devices tab, binds the stand-in server's device [deviceId] by its QR text. */
    fun bind(deviceId: String, name: String) {
        scan(qr(deviceId))
        check(waitFor { current is MainActivity && name in deviceNames() }) { "$name not bound" }
    }

    /** From the Devices tab, opens the detail screen of the device named [name]. */
    fun openDevice(name: String): DeviceDetailActivity {
        deviceRow(name).findViewById<View>(R.id.layoutItemDevice).performClick()
        check(waitFor { current is DeviceDetailActivity })
        return current as DeviceDetailActivity
    }

    /** A finger drags [dy] pixels down (up when negative) across [view], as in a pull to refresh. */
    fun drag(view: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
        follow()
    }

    /** The text of the app's last toast (ToastUtil's layout), or null. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /** The last SMS code the stand-in server wrote to its log for [phone], waited for until it is there. */
    fun smsCode(phone: String): String {
        val prefix = "SMS to $phone: code "
        val line = { server.logFile().readLines().lastOrNull { it.startsWith(prefix) } }
        check(waitFor { line() != null }) { "no SMS code for $phone" }
        return line()!!.removePrefix(prefix).trim()
    }

    companion object {
        private val data by lazy { JsonParser().parse(File("stubs/server/data.json").readText()).asJsonObject }

        /** The QR text printed on a device of the stand-in server's data. */
        fun qr(deviceId: String): String = data.getAsJsonArray("devices").map { it.asJsonObject }
            .first { it.get("device_id").asString == deviceId }.get("qr").asString

        /** A mobile number no other run has used. */
        fun newPhone(): String = "13" + (100000000 + java.util.Random().nextInt(899999999))

        val server: StubServer by lazy {
            StubServer.shared().also { System.setProperty("dunmi.apiurl", it.baseUrl()) }
        }

        /** Prints the visible views of [view] and below, one line each. */
        fun dump(view: View, indent: String = "", out: (String) -> Unit = ::println) {
            if (view.visibility != View.VISIBLE) return
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            out("$indent${view.javaClass.simpleName}$id [${view.left},${view.top} ${view.width}x${view.height}]$text")
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
        }
    }
}
