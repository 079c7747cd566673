package com.bravofen.dunmi.utils

import com.bravofen.dunmi.Constant
import java.io.File

object FileUtil {
    /**
     * A device's album folder, DCIM/Dunmi/local/<deviceId>, where saved records also go.
     */
    fun getAlbumDir(deviceId: String): String? {
        return File(Constant.DIR_LOCAL, deviceId).absolutePath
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
