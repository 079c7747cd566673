/*
 * Builds paths for cached MP4 videos from the last two segments of a split URL. The second-to-last
 * segment names a folder under "video" and the last names the file, so each method needs at least
 * two segments.
 */
package com.bravofen.dunmi.utils

import com.bravofen.dunmi.ApplicationHolder
import java.io.File

object FilePathGenerator {
    fun findMP4FileInternalStorage(splitUrl: List<String>): String {
        // For ["x", "cam1", "clip"], this checks cacheDir/video/cam1/clip.mp4 and returns "" if
        // that file is absent.
        val file: File = File(ApplicationHolder.getApplicationContext().cacheDir.absolutePath+ File.separator+"video"+ File.separator+splitUrl[splitUrl.size-2]
            , "${splitUrl[splitUrl.size-1]}.mp4")
        if(file.exists()) {
            return file.absolutePath
        }
        return ""
    }

    fun getMP4FileSavePath(splitUrl: List<String>):String {
        // Prefers the external cache and falls back to the internal one. The .temp suffix is what
        // MP4DownloadTask strips once a download finishes.
        return (ApplicationHolder.getApplicationContext().externalCacheDir?.absolutePath ?: ApplicationHolder.getApplicationContext().cacheDir.absolutePath) + File.separator + "video" + File.separator + splitUrl[splitUrl.size - 2] + File.separator + splitUrl[splitUrl.size - 1] + ".mp4.temp"
    }

    fun findMP4FileExternalStorage(splitUrl: List<String>): String {
        val externalCacheDir = ApplicationHolder.getApplicationContext().externalCacheDir ?: return ""
        val file: File = File(externalCacheDir.absolutePath+ File.separator+"video"+ File.separator+splitUrl[splitUrl.size-2]
            , "${splitUrl[splitUrl.size-1]}.mp4")
        if(file.exists()) {
            return file.absolutePath
        }
        return ""
    }
}
