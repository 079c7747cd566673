/*
 * Downloads a URL into a .temp file on a background thread, renames it without the suffix when
 * complete, and reports the outcome to a DownloadView. start runs establishConnect and then
 * download. cancel can come from another thread, acting through a one-slot queue and by cancelling
 * the HTTP call.
 */
package com.bravofen.dunmi.utils

import com.bravofen.dunmi.contract.view.DownloadView
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MP4DownloadTask(private val url:String, private val filePath:String, private val downloadView:DownloadView) {
    private val okHttpClient = OkHttpClient()
    /**
     * Holds at most one value, and only ever true after cancel; download peeks at it without
     * removing it.
     */
    private val cancelSignal = LinkedBlockingQueue<Boolean>(1)
    private var okHttpCall:Call? = null
    private var response:Response? = null
    fun start() {
        thread {
            if(establishConnect()) {
                if(download()) {
                    // filePath must end in a five-character suffix such as ".temp", so
                    // "a.mp4.temp" is reported as "a.mp4". Callbacks run on this background
                    // thread.
                    downloadView.onDownloadComplete(filePath.substring(0, filePath.length-5))
                }else {
                    downloadView.onDownloadCancel()
                }
            }else {
                downloadView.onDownloadCancel()
            }
            // Closed after either callback, whether or not the request succeeded.
            response?.close()
        }
    }

    private fun establishConnect():Boolean {
        try {
            val request = Request.Builder().url(url).build()
            okHttpCall = okHttpClient.newCall(request)
            response = okHttpCall!!.execute()
            if (response!!.isSuccessful) {
                return true
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun download():Boolean {
        try {
            // Each read copies at most 100 KiB, so cancel is checked between chunks of that size.
            val buf = ByteArray(1024 * 100)
            response?.body()?.apply {
                val file = File(filePath)
                if(!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                file.createNewFile()
                var randomFile = RandomAccessFile(file, "rw")
                val source = this.source()
                randomFile.use {
                    while (true) {
                        // A cancel() leaves the copy, and the download counts as cancelled.
                        if (cancelSignal.peek() == true) {
                            return false
                        }
                        val len = source.read(buf)
                        if(len==-1) {
                            break
                        }
                        randomFile.write(buf, 0, len);
                    }
                }
                // drop the ".temp" suffix once the download is complete
                file.renameTo(File(filePath.substring(0, filePath.length-5)))
                return true
            }
            // A response with no body counts as cancelled.
            return false
        }catch (e:Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun cancel() {
        // Clearing first leaves room in the single slot, so the offer succeeds.
        cancelSignal.clear()
        cancelSignal.offer(true)
        // Ends a request or read that is blocked on the network.
        okHttpCall?.cancel()
    }
}
