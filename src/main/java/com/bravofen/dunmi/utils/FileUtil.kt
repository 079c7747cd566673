package com.bravofen.dunmi.utils

import android.os.Build
import android.os.Environment
import com.bravofen.dunmi.Constant
import java.io.File

object FileUtil {
    /**
     * A device's album folder, where its pictures and saved records go: DCIM/Dunmi/local/<deviceId>
     * before Android 10, and Movies/Dunmi/<deviceId>, where MediaStore puts the saved records, from
     * Android 10 on.
     */
    fun getAlbumDir(deviceId: String): String? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File(Constant.DIR_LOCAL, deviceId).absolutePath
        } else {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Dunmi/$deviceId").absolutePath
        }
    }

    /**
     * The path of a new album file named by its time, .mp4 for a video and .jpg for a picture, or ""
     * when the folder cannot be made.
     */
    fun createAlbumFilePath(deviceId: String, timeMillis: Long, isVideo: Boolean): String {
        val dir = File(getAlbumDir(deviceId)!!)
        if (!dir.isDirectory && !dir.mkdirs()) {
            return ""
        }
        return File(dir, "$timeMillis." + if (isVideo) "mp4" else "jpg").absolutePath
    }
}
