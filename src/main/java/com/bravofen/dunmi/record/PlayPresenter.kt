/*
 * Plays one record's video in a PLVideoTextureView and exports the played file. requestPlayInfo
 * fetches the record details, then findMP4FileByUrl plays a cached copy from external or internal
 * storage, or starts a download whose path later arrives through setFilePath. play, pause, seek
 * and the completion listener only publish PlayStatus values; the subscription made in initPlayer
 * applies them to the player on the main thread and starts or stops the watermark and progress
 * tickers. currentFilePath and waterMarkTimeMillis are shared by playback, saveToLocal and share,
 * and commands take effect only between initPlayer and release.
 */
package com.bravofen.dunmi.record

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.Constant
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus
import com.bravofen.dunmi.modelimpl.RecordDataSourceImpl
import com.bravofen.dunmi.proto.RecordDetailsResponse
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.FilePathGenerator
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.MP4DownloadTask
import com.bravofen.dunmi.utils.ToastUtil
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.pili.pldroid.player.widget.PLVideoTextureView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlayPresenter(private val view: RecordView) {

    /**
     * Set by initPlayer and cleared by release; the player listeners and the status subscription
     * all act on this reference.
     */
    private var videoView: PLVideoTextureView? = null
    private val recordDataSource = RecordDataSourceImpl()
    private var getRecordDetailDisposable: Disposable? = null
    /**
     * A publish processor keeps nothing, so statuses published while no subscription exists,
     * before initPlayer or after release, are dropped.
     */
    private val playStatusPublisher = PublishProcessor.create<PlayStatus>()
    private var playControlDisposable: Disposable? = null
    private var timeWatermarkTask: Disposable? = null
    private var progressTask: Disposable? = null
    /**
     * Epoch milliseconds as text, set by requestPlayInfo; it is the base of the watermark clock
     * and the title of saved copies.
     */
    private var waterMarkTimeMillis = ""
    /**
     * Target for the next SEEK, stored by seek just before it publishes and passed unchanged to
     * seekTo.
     */
    private var progress = 0
    /**
     * Local MP4 backing the current record; empty means no file yet, which saveToLocal and share
     * both check.
     */
    private var currentFilePath = ""

    fun initPlayer(videoView: PLVideoTextureView?) {
        this.videoView = videoView

        videoView?.let { player ->
            val options = AVOptions().also{
                it.setInteger("mediacodec", 2)
                it.setInteger("fast-open", 1)
                it.setInteger("open-retry-times", 5)//连接尝试次数
                it.setInteger("timeout", 10 * 1000)//连接超时时间10s
                it.setInteger("accurate-seek", 1)
            }
            player.setAVOptions(options)

            player.setDisplayAspectRatio(2)
            player.setOnPreparedListener(object : PLOnPreparedListener {
                // Every prepared file starts playing: the old progress ticker is stopped and a
                // PLAY status is published, which starts both tickers again.
                override fun onPrepared(value: Int) {
                    view.onVideoPrepared()
                    progressTask?.dispose()
                    play()
                }
            })

            player.setOnCompletionListener(object : PLOnCompletionListener {
                // Completion goes through the same queue as user commands, so it is handled on the
                // main thread in order with them.
                override fun onCompletion() {
                    playStatusPublisher.onNext(PlayStatus.COMPLETE)
                }
            })
        }

        // Each call to initPlayer makes a new subscription, so a second call does not apply each
        // status twice.
        startPlayControlThread()
    }

    private fun startPlayControlThread() {
        playControlDisposable?.dispose()
        // observeOn moves each status onto the main thread, where all player and view calls in the
        // subscriber run.
        playControlDisposable = playStatusPublisher.subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<PlayStatus> {
                override fun accept(status: PlayStatus?) {
                    status?.apply {
                        when (status) {
                            PlayStatus.PLAY -> {
                                videoView?.start()
                                view.onVideoPlay()
                                // The watermark clock shows waterMarkTimeMillis plus the video's
                                // position, so it follows a pause or seek.
                                startWatermarkThread()
                                startProgressThread()
                            }
                            PlayStatus.PAUSE -> {
                                // The watermark and progress tickers stop while paused; the next
                                // PLAY starts them again.
                                videoView?.pause()
                                timeWatermarkTask?.dispose()
                                progressTask?.dispose()
                            }
                            PlayStatus.SEEK -> {
                                // Only the position changes; playing or paused state and the
                                // tickers are left as they were.
                                videoView?.seekTo(progress.toLong())
                            }
                            PlayStatus.COMPLETE -> {
                                videoView?.setBufferingIndicator(null)
                                // Completion rewinds to zero and leaves the player paused, so the
                                // next PLAY starts from the beginning.
                                videoView?.seekTo(0)
                                videoView?.pause()
                                timeWatermarkTask?.dispose()
                                progressTask?.dispose()
                                view.onVideoPlayComplete()
                            }
                        }
                    }
                }
            })
    }

    private fun findMP4FileByUrl(url: String) {
        try {
            view.showLoading()
            Log.i("mumu", "url=$url")
            // For an url ending in "/a/b/c.mp4", baseUrl ends in "/a/b/c" and split gives its
            // pieces, which FilePathGenerator uses to find or name the local copy; with no ".mp4",
            // lastIndexOf gives -1 and substring throws into the catch below.
            val idxOfMP4 = url.lastIndexOf(".mp4")
            val baseUrl = url.substring(0, idxOfMP4)
            val pathList = baseUrl.split("/")
            var filePath = FilePathGenerator.findMP4FileExternalStorage(pathList)
            if (!TextUtils.isEmpty(filePath)) {
                // currentFilePath is set here when a local file is found; after a download,
                // setFilePath sets it.
                currentFilePath = filePath
                videoView?.setVideoPath(filePath);
            } else {
                filePath = FilePathGenerator.findMP4FileInternalStorage(pathList)
                if (!TextUtils.isEmpty(filePath)) {
                    currentFilePath = filePath
                    videoView?.setVideoPath(filePath);
                } else {
                    // No path is set and nothing is played here; the download task gets the view
                    // to report to.
                    MP4DownloadTask(url, FilePathGenerator.getMP4FileSavePath(pathList), view).start()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestPlayInfo(recordId: String, timeMillis: String) {
        view.showLoading()
        // The player is paused directly rather than through a PAUSE status, so the tickers are not
        // stopped here.
        videoView?.pause()

        // This must parse as a Long, because startWatermarkThread calls toLong on it. It is also
        // the title used when saving, so the earlier record's file is dropped with it: saving and
        // sharing wait for this record's file.
        waterMarkTimeMillis = timeMillis
        currentFilePath = ""
        // Disposing the earlier request means only the latest record's response reaches
        // findMP4FileByUrl.
        getRecordDetailDisposable?.dispose()
        getRecordDetailDisposable = recordDataSource.getRecordDetails(recordId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RecordDetailsResponse> {
                override fun accept(response: RecordDetailsResponse) {
                    // Only the first media entry's url is used.
                    findMP4FileByUrl(response.getMedia(0).url)
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    APIExceptionNormalHandler(e).handle()
                }
            })
    }

    fun play() {
        playStatusPublisher.onNext(PlayStatus.PLAY)
    }

    fun pause() {
        playStatusPublisher.onNext(PlayStatus.PAUSE)
    }

    fun seek(progress: Int) {
        this.progress = progress
        playStatusPublisher.onNext(PlayStatus.SEEK)
    }

    private fun startWatermarkThread() {
        val calendar = Calendar.getInstance()
        // The start value is epoch milliseconds. The first tick has no delay, so the time shows at
        // once, and each tick shows the start plus the video's position.
        timeWatermarkTask?.dispose()
        timeWatermarkTask = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The watermark time is the start time plus the playback position, so a position
                // of 65000 shows a time 1 minute 5 seconds after the start.
                calendar.timeInMillis = waterMarkTimeMillis.toLong() + (videoView?.currentPosition ?: 0L)
                view.refreshWatermark(SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(calendar.time))
            }, {
                it.printStackTrace()
            })
    }

    private fun startProgressThread() {
        progressTask?.dispose()
        // Reports the position ten times a second, starting at once, while playing.
        progressTask = Flowable.interval(0, 100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.i("mumu", "startProgressThread=${videoView!!.currentPosition}")
                view.refreshProgress(videoView!!.currentPosition.toLong())
            }, {
                it.printStackTrace()
            })
    }

    fun saveToLocal(deviceId: String) {
        try {
            // An empty path means no file is known yet; a missing file means it has been removed
            // since it was found.
            if (TextUtils.isEmpty(currentFilePath) || !File(currentFilePath).exists()) {
                view.showToast("视频未准备好")
                return
            }

            // The record's start time is the file name, so saving the same record again targets
            // the same name.
            val title = waterMarkTimeMillis
            Log.i("mumu", "srcPath=" + currentFilePath)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dstPath = "${Constant.DIR_LOCAL.absolutePath}${File.separator}$deviceId${File.separator}$title.mp4"
                // An existing destination over 10240 bytes counts as already saved; a smaller one
                // is overwritten by the copy below.
                if (File(dstPath).exists() && File(dstPath).length() > 10240) {
                    view.showToast("视频已存在")
                    return
                }

                FileUtils.copyFile(File(currentFilePath), File(dstPath))
                val uri = Uri.fromFile(File(dstPath))
                // Asks the media scanner to index the new file so it shows up in the gallery.
                val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                ApplicationHolder.getApplicationContext().sendBroadcast(scanIntent)

                view.showToast("保存成功")
                LocalInfoManager.addAlbumCount(deviceId)
            } else {
                // From Android Q the copy goes through MediaStore into Movies/Dunmi/deviceId
                // instead of a direct file path.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, title)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                values.put(MediaStore.MediaColumns.DATE_TAKEN, waterMarkTimeMillis)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Dunmi/$deviceId")
                val resolver = ApplicationHolder.getApplicationContext().contentResolver
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // insert returns null when the resolver cannot create the entry, so nothing is
                // written.
                if (uri == null) {
                    view.showToast("保存失败")
                } else {
                    val buffer = ByteArray(1024 * 4)
                    val pfd = resolver.openFileDescriptor(uri, "w")
                    if (pfd != null) {
                        // The stream closes the descriptor with it; both streams close even when
                        // the copy throws.
                        ParcelFileDescriptor.AutoCloseOutputStream(pfd).use { outputStream ->
                            FileInputStream(currentFilePath).use { inputStream ->
                                var len = -1
                                // Copies 4 KiB at a time until read returns -1 at end of file;
                                // only len bytes of each read are written.
                                while (true) {
                                    len = inputStream.read(buffer)
                                    if (len == -1) {
                                        break
                                    }
                                    outputStream.write(buffer, 0, len)
                                }
                                outputStream.flush()
                            }
                        }
                        view.showToast("保存成功")
                        LocalInfoManager.addAlbumCount(deviceId)
                    } else {
                        view.showToast("保存失败")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the copy or the resolver ends in the failure toast, with the
            // stack trace logged.
            e.printStackTrace()
            view.showToast("保存失败")
        }
    }

    /**
     * Only records the path for saveToLocal and share; it does not load the player.
     */
    fun setFilePath(path: String) {
        currentFilePath = path;
    }

    fun release() {
        // Listeners are removed so a late callback from the player cannot publish into this
        // presenter after release.
        videoView?.let {
            it.stopPlayback()
            it.setOnPreparedListener(null)
            it.setOnInfoListener(null)
            it.setOnCompletionListener(null)
        }

        videoView = null
        timeWatermarkTask?.dispose()
        progressTask?.dispose()
        // After this the status queue has no subscriber, so initPlayer is needed before playback
        // commands work again.
        playControlDisposable?.dispose()
        getRecordDetailDisposable?.dispose()
    }

    fun share() {
        if (!TextUtils.isEmpty(currentFilePath)) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "video/mp4"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val shareUri = FileProvider.getUriForFile(ApplicationHolder.getApplicationContext(),"com.bravofen.dunmi.provider", File(currentFilePath))
                    Log.i("mumu", "share path=" + shareUri.path)
                    putExtra(Intent.EXTRA_STREAM, shareUri)
                } else {
                    Log.i("mumu", "share path=" + currentFilePath)
                    putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(currentFilePath)))
                }
            }
            val chooseIntent = Intent.createChooser(shareIntent, "分享到")
            // NEW_TASK is required because the chooser is started from the application context,
            // not an activity.
            chooseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ApplicationHolder.getApplicationContext().startActivity(chooseIntent)
        } else {
            ToastUtil.send("文件未准备好");
        }
    }
}
