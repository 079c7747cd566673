package com.bravofen.dunmi.dev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import com.bravofen.dunmi.AppDriver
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
 *   type <view id> <text>   tap <view id> [<text in the same list row>]   scan <QR text>
 *   back   wait <ms>   show   shot <png file>
 * where {sms:<phone>} in a text is the code the server's log holds for that phone. Views are looked
 * up in the screen, then in its latest dialog and popup; "scan" hands the text to the QR reader, as
 * the camera would.
 * Not a test (no *Test name): RunApp.main runs it, see the "run" profile in pom.xml.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    private val app = AppDriver()

    @Test
    fun launch() {
        println("RunApp: stand-in server at ${AppDriver.server.baseUrl()}, its log (SMS codes) in ${AppDriver.server.logFile().absolutePath}")
        val context = RuntimeEnvironment.getApplication()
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
        when (words[0]) {
            "type" -> find<EditText>(words[1], null).setText(Regex("\\{sms:(\\d+)\\}").replace(words.getOrElse(2) { "" }) { app.smsCode(it.groupValues[1]) })
            "tap" -> find<View>(words[1], words.getOrNull(2)).performClick()
            "scan" -> find<QRCodeReaderView>(null, null).read(words.drop(1).joinToString(" "))
            "back" -> app.current.onBackPressed()
            "wait" -> app.settle(words[1].toLong())
            "show" -> show()
            "shot" -> shot(words[1])
            else -> println("RunApp: unknown step $line")
        }
        app.settle(500)
    }

    /** The first view with the id [name] (any, if null) in a list row showing [rowText], if given. */
    private fun <T : View> find(name: String?, rowText: String?): T {
        val res = app.current.resources
        val id = name?.let { res.getIdentifier(it, "id", app.current.packageName).takeIf { it != 0 } ?: res.getIdentifier(it, "id", "android") }
        val roots = listOfNotNull(app.current.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView)
        @Suppress("UNCHECKED_CAST")
        return roots.flatMap { views(it) }.firstOrNull { view ->
            (id == null && view is QRCodeReaderView || id != null && view.id == id) && (rowText == null || row(view)?.let { r -> views(r).any { (it as? TextView)?.text?.toString() == rowText } } == true)
        } as T? ?: error("no view #$name ${rowText ?: ""} on ${app.current.javaClass.simpleName}")
    }

    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun row(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }

    private fun show() {
        println("RunApp: screen ${app.current.javaClass.simpleName}")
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
