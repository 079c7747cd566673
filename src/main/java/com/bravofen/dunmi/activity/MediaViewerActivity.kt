/*
 * Shows the images and videos of one cloud record as pages of a ViewPager. onCreate fetches the
 * record's details on an I/O thread. Back on the main thread, it sets the title from the record's
 * timestamp and gives the media list to a MediaViewerAdapter. The pages call back into this
 * activity: getRecordDeviceId for the device, addShareBtn once a video file is on the phone, and
 * toggleFullscreenPlay when playback changes size. The request is disposed in onDestroy.
 */
package com.bravofen.dunmi.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.bravofen.dunmi.R
import com.bravofen.dunmi.adapter.MediaViewerAdapter
import com.bravofen.dunmi.modelimpl.RecordDataSourceImpl
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 云端记录的媒体查看界面: the images and videos of one record (extras "deviceId" and "recordId"),
 * a page each.
 */
class MediaViewerActivity : BaseActivity() {

    private var deviceId = ""
    /**
     * The file that share() sends; it stays empty until addShareBtn stores a path.
     */
    private var shareFilePath = ""
    private var isFullscreen = false
    private var getRecordDetailDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_viewer)
        deviceId = intent.getStringExtra("deviceId") ?: ""
        findViewById<ImageView>(R.id.btBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener { share() }

        // A missing recordId is sent as an empty string. Results and errors are delivered on the
        // main thread because both touch views. Failures go to APIExceptionNormalHandler, and so
        // does anything thrown inside the success callback, such as toLong on a non-numeric
        // timestamp.
        getRecordDetailDisposable = RecordDataSourceImpl().getRecordDetails(intent.getStringExtra("recordId") ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                findViewById<TextView>(R.id.tvTitle).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(Date(response.timestamp.toLong()))
                val adapter = MediaViewerAdapter(supportFragmentManager, response.timestamp)
                findViewById<ViewPager>(R.id.viewPager).adapter = adapter
                adapter.setMediaList(response.mediaList)
            }, Consumer { APIExceptionNormalHandler(it).handle() })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that a late response cannot reach the views of a
        // finished activity.
        getRecordDetailDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * A video page calls this once its file is on the phone, so that it can be shared.
     */
    fun addShareBtn(filePath: String) {
        shareFilePath = filePath
        findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
    }

    fun getRecordDeviceId(): String {
        return deviceId
    }

    /**
     * The video page has switched between normal and fullscreen: the title bar and the status bar
     * follow.
     */
    fun toggleFullscreenPlay() {
        // Each call flips the state, so two calls in a row bring back the title bar and the status
        // bar.
        isFullscreen = !isFullscreen
        findViewById<View>(R.id.titleLayout).visibility = if (isFullscreen) View.GONE else View.VISIBLE
        if (isFullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun share() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "video/mp4"
            // The content URI from the FileProvider with this authority, together with the read
            // grant below, lets the receiving app open the file without direct file access.
            putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this@MediaViewerActivity,
                    "com.bravofen.dunmi.provider", File(shareFilePath)))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
}
