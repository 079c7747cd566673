package com.bravofen.dunmi.dev

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import org.robolectric.shadows.ShadowDialog
import stubs.ShadowGLES20Draws
import stubs.ShadowSWDecoder
import android.widget.EditText
import com.bravofen.dunmi.AppDriver
import com.bravofen.dunmi.utils.FileUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app the way a user meets it: the stand-in server on localhost, then the activity whose
 * intent filter is MAIN/LAUNCHER, under Robolectric with native graphics. It prints the screen's
 * views and writes a screenshot (app.screenshot). With app.script (a file, or "-" for standard
 * input) it then plays a user's steps, one a line:
 *   type <view id> <text>   tap|hold <view id> [<text in the same list row> | #<n>]   tap @<text of a list row>
 *   drag <view id> <dy>
 *   scan <QR text>   open <activity class> [<extra>=<value> ...]   pickdate <y> <m> <d>   picktime <h> <m>
 *   back   wait <ms>   show   shot <png file>   album <device id>   fill <device id> <pictures> <videos>
 *   frames
 * where {sms:<phone>} in a text is the code the server's log holds for that phone. Views are looked
 * up in the screen, then in its latest dialog and popup; #n picks the n-th of that id (from 1); a
 * view that takes no taps passes them to its list row; a tap or hold on a view that is disabled or
 * not shown does nothing and says so. An Intent for another app is printed.
 * "scan" hands the text to the QR reader, as the camera would; "pickdate" and "picktime" set and
 * confirm the open picker; "album" lists a device's album folder and "fill" puts copies of the
 * stand-in server's sample picture and video there; "frames" prints the pictures the camera sent
 * and the renderer drew.
 * Not a test (no *Test name): RunApp.main runs it, see the "run" profile in pom.xml.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    private val app = AppDriver()

    @Test
    fun launch() {
        app.otherApp = { println("RunApp: to another app: ${describe(it)}") }
        println("RunApp: stand-in server at ${AppDriver.server.baseUrl()}, its log (SMS codes) in ${AppDriver.server.logFile().absolutePath}")
        val context = RuntimeEnvironment.getApplication()
        // Robolectric's native graphics look their Java classes up once, from the first thread that
        // decodes a picture; a thread of Glide's cannot, so the first decode happens here.
        BitmapFactory.decodeFile("stubs/server/media/sample.jpg")
        shadowOf(context).grantPermissions(*context.packageManager
            .getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launch, 0).first()
        println("RunApp: launching ${info.activityInfo.name}")
        app.launch(launch.setClassName(context.packageName, info.activityInfo.name))
        app.settle(1500)
        val script = System.getProperty("app.script")?.takeIf { it.isNotEmpty() }
        if (script != null) {
            val lines = if (script == "-") generateSequence(::readLine) else File(script).readLines().asSequence()
            lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { step(it) }
        }
        show()
        shot(System.getProperty("app.screenshot", "target/screenshots/launcher.png"))
        app.closeAll()
    }

    private fun step(line: String) {
        println("RunApp> $line")
        val words = line.split(" ", limit = 3)
        val args = line.split(" ").drop(1)
        when (words[0]) {
            "type" -> find<EditText>(words[1], null).setText(Regex("\\{sms:(\\d+)\\}").replace(words.getOrElse(2) { "" }) { app.smsCode(it.groupValues[1]) })
            "tap" -> if (line.startsWith("tap @")) listRow(line.removePrefix("tap @")).takeIf { reachable(it, line.removePrefix("tap "), "tapped") }?.performClick()
                else find<View>(words[1], words.getOrNull(2)).takeIf { reachable(it, words[1], "tapped") }
                    ?.let { if (it.hasOnClickListeners()) it else row(it) ?: it }?.performClick()
            "hold" -> find<View>(words[1], words.getOrNull(2)).takeIf { reachable(it, words[1], "held") }
                ?.let { if (it.isLongClickable) it else row(it) ?: it }?.performLongClick()
            "drag" -> app.drag(find(words[1], null), words[2].toFloat())
            "scan" -> find<QRCodeReaderView>(null, null).read(words[1])
            "open" -> app.launch(Intent().setClassName(app.current, args[0]).apply {
                args.drop(1).map { it.split("=", limit = 2) }.forEach { (key, value) -> putExtra(key, value) }
            })
            "pickdate" -> (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(args[0].toInt(), args[1].toInt() - 1, args[2].toInt())
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            "picktime" -> (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
                updateTime(args[0].toInt(), args[1].toInt())
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            "back" -> app.current.onBackPressed()
            "wait" -> app.settle(words[1].toLong())
            "show" -> show()
            "shot" -> shot(words[1])
            "album" -> File(FileUtil.getAlbumDir(args[0])!!).listFiles().orEmpty().sortedBy { it.name }
                .forEach { println("RunApp:   ${it.name} ${it.length()} bytes") }
            "fill" -> File(FileUtil.getAlbumDir(args[0])!!).run {
                mkdirs()
                val now = System.currentTimeMillis()
                for (i in 1..args[1].toInt()) File("stubs/server/media/sample.jpg").copyTo(File(this, "${now - i * 60000}.jpg"), true)
                for (i in 1..args[2].toInt()) File("stubs/server/media/sample.mp4").copyTo(File(this, "${now - i * 90000}.mp4"), true)
            }
            "frames" -> println("RunApp: camera frames sent ${ShadowSWDecoder.pictures.get()}, pictures drawn ${ShadowGLES20Draws.drawn.get()}")
            else -> println("RunApp: unknown step $line")
        }
        app.settle(500)
    }

    /**
     * The view with the id [name] (any QR reader, if null): the first, the #n-th, or the one in a list
     * row that shows [which].
     */
    private fun <T : View> find(name: String?, which: String?): T {
        val res = app.current.resources
        val id = name?.let { res.getIdentifier(it, "id", app.current.packageName).takeIf { it != 0 } ?: res.getIdentifier(it, "id", "android") }
        val roots = listOfNotNull(app.current.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView)
        val found = roots.flatMap { views(it) }.filter { view -> id == null && view is QRCodeReaderView || id != null && view.id == id }
        @Suppress("UNCHECKED_CAST")
        return when {
            which == null -> found.firstOrNull()
            which.startsWith("#") -> found.getOrNull(which.drop(1).toInt() - 1)
            else -> found.firstOrNull { view -> row(view)?.let { r -> views(r).any { (it as? TextView)?.text?.toString() == which } } == true }
        } as T? ?: error("no view #$name ${which ?: ""} on ${app.current.javaClass.simpleName}")
    }

    /** A finger reaches only a view that is shown and enabled: else this prints why and says no. */
    private fun reachable(view: View, name: String, verb: String): Boolean {
        val why = if (!view.isShown) "not shown" else if (!view.isEnabled) "disabled" else return true
        println("RunApp: $name is $why, not $verb")
        return false
    }

    /** What an Intent for another app asks (for a chooser, the Intent inside it): action, type, data, stream. */
    private fun describe(intent: Intent): String {
        val asked = intent.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
        return listOfNotNull(asked.action, asked.type, asked.data, asked.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)).joinToString(" ")
    }

    /** The list row that shows [text]. */
    private fun listRow(text: String): View = views(app.current.window.decorView)
        .first { it.parent is RecyclerView && views(it).any { v -> (v as? TextView)?.text?.toString() == text } }

    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun row(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }

    private fun show() {
        println("RunApp: screen ${app.current.javaClass.simpleName}" + (app.toast()?.let { ", last toast \"$it\"" } ?: ""))
        AppDriver.dump(app.current.window.decorView, "RunApp:   ")
    }

    private fun shot(path: String) {
        val decor = app.current.window.decorView
        val out = File(path).absoluteFile
        out.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("RunApp: ${decor.width}x${decor.height} screenshot written to $out")
    }
}
