/*
 * Turns the last video frame held in TUTKContext into a per-device JPEG, flipped and, on API 17+,
 * blurred. requestSave builds the bitmap on the calling thread and writes the file on a cached
 * pool thread. notifyCallback then broadcasts ACTION_SCREENSHOT_CHANGE with the device id, so
 * receivers can reload the file from getScreenshotPath.
 */
package com.bravofen.dunmi.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.tutk.TUTKContext
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

object ScreenshotCacheManager {

    /**
     * Action of the broadcast sent after a screenshot is written; PARAM_DEVICE_ID names the extra
     * that carries the device id.
     */
    const val ACTION_SCREENSHOT_CHANGE = "com.bravofen.dunmi.utils.ScreenshotCacheManager.screenshotchange"
    const val PARAM_DEVICE_ID = "deviceId"

    private val TAG = "ScreenshotCacheManager"

    private val threadPool = Executors.newCachedThreadPool()

    fun requestSave(deviceId: String) {

        // With no frame size known yet, there is nothing to build a bitmap from.
        if (TUTKContext.screenWidth == 0 || TUTKContext.screenHeight == 0) {
            return
        }

        //1.读取最后视频帧
        val lastFrameBitmap = Bitmap.createBitmap(TUTKContext.screenWidth, TUTKContext.screenHeight, Bitmap.Config.ARGB_8888).apply {
            // For ARGB_8888 the buffer must hold at least width × height × 4 bytes, or the copy
            // throws.
            copyPixelsFromBuffer(TUTKContext.lastFrameBuffer)
        }
        //2.翻转
        val matrix = Matrix().apply {
            // Scaling y by -1 turns the frame upside down when the matrix is applied in
            // createBitmap.
            postScale(1f, -1f)
        }
        var bitmap = Bitmap.createBitmap(lastFrameBitmap, 0, 0, TUTKContext.screenWidth, TUTKContext.screenHeight, matrix, true)
        //3.模糊
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val renderScript = RenderScript.create(ApplicationHolder.getApplicationContext())
            val input = Allocation.createFromBitmap(renderScript, bitmap)
            val script = ScriptIntrinsicBlur.create(renderScript, input.element)
            script.setInput(input)
            script.setRadius(10f)
            script.forEach(input)
            input.copyTo(bitmap)
            script.destroy()
            input.destroy()
            renderScript.destroy()
        }

        //4.保存至cache dir
        threadPool.execute {
            try {
                File(getScreenshotPath(deviceId)).run {
                    if (exists()) {
                        delete()
                    }
                    FileUtils.forceMkdirParent(this)
                    FileOutputStream(this).apply {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
                        flush()
                        close()
                    }
                    // Reached only if writing threw nothing, so a failed write sends no broadcast.
                    notifyCallback(deviceId)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    }

    fun getScreenshotPath(deviceId: String): String {
        return "${getScreenshotCacheDir()}/$deviceId.jpg"
    }

    internal fun notifyCallback(deviceId: String) {

        try {
            val intent = Intent(ACTION_SCREENSHOT_CHANGE).apply {
                putExtra(PARAM_DEVICE_ID, deviceId)
            }
            ApplicationHolder.getApplicationContext().sendBroadcast(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Uses external cache storage when externalCacheDir is non-null and falls back to the internal
     * cache directory otherwise.
     */
    private fun getScreenshotCacheDir(): String {
        return ApplicationHolder.getApplicationContext().run {
            externalCacheDir?.let {
                "${it.path}/screenshots"
            } ?: "${cacheDir.path}/screenshots"
        }
    }

}
