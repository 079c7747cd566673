package com.bravofen.dunmi.dev

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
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
 *   type <view id> <text>   tap <view id>   back   wait <ms>   show   shot <png file>
 * where {sms:<phone>} in a text is the code the server's log holds for that phone.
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
            "type" -> find<EditText>(words[1]).setText(Regex("\\{sms:(\\d+)\\}").replace(words.getOrElse(2) { "" }) { app.smsCode(it.groupValues[1]) })
            "tap" -> find<View>(words[1]).performClick()
            "back" -> app.current.onBackPressed()
            "wait" -> app.settle(words[1].toLong())
            "show" -> show()
            "shot" -> shot(words[1])
            else -> println("RunApp: unknown step $line")
        }
        app.settle(500)
    }

    private fun <T : View> find(name: String): T {
        val id = app.current.resources.getIdentifier(name, "id", app.current.packageName)
        return app.current.window.decorView.findViewById(id) ?: error("no view #$name on ${app.current.javaClass.simpleName}")
    }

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
