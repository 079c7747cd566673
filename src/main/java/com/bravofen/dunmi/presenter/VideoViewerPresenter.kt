/*
 * Finds a locally cached MP4 for a video URL, or starts downloading it, then drives a
 * PLVideoTextureView and copies a finished file into the phone's media storage. The last two path
 * segments of the URL, before ".mp4", name the cache subfolder and the file, so lookup and save
 * path always agree. Play, pause, seek and completion events go through a PublishProcessor and are
 * handled in order on the main thread. Because videoView is lateinit, setPlayer must run before
 * initPlayerOptions, release or any playback event.
 */
package com.bravofen.dunmi.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.Constant
import com.bravofen.dunmi.activity.MediaViewerActivity
import com.bravofen.dunmi.contract.view.VideoViewerView
import com.bravofen.dunmi.fragment.VideoViewerFragment
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus.COMPLETE
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus.PAUSE
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus.PLAY
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus.SEEK
import com.bravofen.dunmi.utils.MP4DownloadTask
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnCompletionListener
import com.pili.pldroid.player.PLOnPreparedListener
import com.pili.pldroid.player.widget.PLVideoTextureView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.apache.commons.io.FileUtils

class VideoViewerPresenter(private val view: VideoViewerView) {
    /**
     * Set only by setPlayer; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var videoView: PLVideoTextureView
    /**
     * 播放动作发布者
     */
    private val playStatusPublisher: PublishProcessor<VideoViewerFragment.PlayStatus> = PublishProcessor.create()
    /**
     * 播放控制显示状态, 默认显示
     */
    private var isControllerShowing = true

    /**
     *  根据视频URL在外/内部缓存中寻找MP4文件, 找不到时开始下载
     */
    fun findMP4FileByUrl(url: String) {
        try {
            view.onLoadingFile()
            Log.i("mumu", "url=$url")
            val index = url.lastIndexOf(".mp4")
            val splitUrl = url.substring(0, index).split("/")
            var mp4FilePath = findMP4FileExternalStorage(splitUrl) //优先从外部缓存中寻找
            if (!TextUtils.isEmpty(mp4FilePath)) { //若找到
                view.onMP4FileExist(mp4FilePath)
                return
            }
            mp4FilePath = findMP4FileInternalStorage(splitUrl) //其次从内部缓存中寻找
            if (!TextUtils.isEmpty(mp4FilePath)) {
                view.onMP4FileExist(mp4FilePath)
                return // 若还是找到
            }
            // The view is told the file is missing before the download starts, and the download
            // writes to the ".temp" save path.
            view.onMP4FileNotExist()
            val destPath: String = getMP4FileSavePath(splitUrl)
            MP4DownloadTask(url, destPath, view).start()
        } catch (e: Exception) {
            // Any failure here, such as a URL with no ".mp4", reports not found and starts no
            // download.
            e.printStackTrace()
            view.onMP4FileNotExist()
        }

    }

    /**
     * 在外部缓存的video目录中寻找MP4文件, 找不到时返回空字符串
     */
    private fun findMP4FileExternalStorage(splitUrl: List<String>): String {
        val context = ApplicationHolder.getApplicationContext()
        val diskCacheDir = context.externalCacheDir
        // externalCacheDir is null when shared storage is unavailable, and the method then returns
        // "" so the caller tries internal cache next.
        if (diskCacheDir != null) {
            val cache = File(diskCacheDir.absolutePath + File.separator + "video" + File.separator
                    + splitUrl[splitUrl.size - 2], splitUrl[splitUrl.size - 1] + ".mp4")
            if (cache.exists()) {
                return cache.absolutePath
            }
        }
        return ""
    }

    /**
     * Same layout as the external lookup, under the internal cacheDir, which is used when the
     * external copy is missing; returns "" when absent.
     */
    private fun findMP4FileInternalStorage(splitUrl: List<String>): String {
        val context = ApplicationHolder.getApplicationContext()
        val diskCacheDir: File = context.cacheDir
        val path = diskCacheDir.absolutePath + File.separator + "video" + File.separator + splitUrl[splitUrl.size - 2]
        val fileName = splitUrl[splitUrl.size - 1] + ".mp4"
        val cache = File(path, fileName)
        if (cache.exists()) {
            return cache.absolutePath
        }
        return ""
    }

    /**
     * 获取用于保存MP4文件的缓存文件路径
     */
    private fun getMP4FileSavePath(splitUrl: List<String>): String {
        val context = ApplicationHolder.getApplicationContext()
        val sdCache = context.externalCacheDir
        // Ends in ".mp4.temp", so neither lookup matches a download that is still in progress.
        if (sdCache != null) {
            return sdCache.absolutePath + File.separator + "video" + File.separator +
                    splitUrl[splitUrl.size - 2] + File.separator + splitUrl[splitUrl.size - 1] + ".mp4" + ".temp"
        }
        //外部缓存不可用,切换到内部缓存
        val diskCacheDir: File = context.cacheDir
        return diskCacheDir.absolutePath + File.separator + "video" + File.separator +
                splitUrl[splitUrl.size - 2] + File.separator + splitUrl[splitUrl.size - 1] + ".mp4" + ".temp"
    }

    fun setPlayer(videoView: PLVideoTextureView) {
        this.videoView = videoView
        // The subscription starts before the listeners are set, because a PublishProcessor drops
        // events that have no subscriber, and onPrepared sends PLAY.
        launchPlayControlThread()
        setPlayerCallback()
    }

    private fun setPlayerCallback() {
        videoView.setOnPreparedListener(object : PLOnPreparedListener {
            override fun onPrepared(preparedTime: Int) {
                view.onVideoPrepared()
                // Once prepared, playback starts on its own through the event queue instead of
                // calling playVideo directly.
                play()
            }
        })
        videoView.setOnCompletionListener(object : PLOnCompletionListener {
            override fun onCompletion() {
                // After COMPLETE is sent, the player rewinds to 0 and pauses directly, so
                // onVideoPause is not called and the next PLAY starts from the beginning.
                playComplete()
                videoView.setBufferingIndicator(null)
                videoView.seekTo(0L)
                videoView.pause()
            }
        })
    }

    /**
     * 开启、暂停、完成、进度这些控制事件经由发布者传递, 在主线程上依次执行
     */
    private var playControlDisposable: Disposable? = null
    /**
     * The last value given to seek, read when SEEK is handled; two quick seeks both land on the
     * later value.
     */
    private var progress = 0

    @SuppressLint("CheckResult")
    private fun launchPlayControlThread() {
        // Disposing first keeps a second setPlayer call from handling every event twice.
        playControlDisposable?.dispose()
        // observeOn puts every handler on the main thread, where videoView is touched; other
        // PlayStatus values are ignored.
        playControlDisposable = playStatusPublisher.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe { playStatus ->
            when (playStatus) {
                PLAY -> {
                    view.onVideoPlay()
                    playVideo()
                }
                PAUSE -> {
                    videoView.pause()
                    view.onVideoPause()
                }
                SEEK -> videoView.seekTo(progress.toLong())
                COMPLETE -> view.onVideoPlayFinish()
                else -> {

                }
            }
        }
    }

    /** 中转枚举事件 -- 开启 **/
    fun play() {
        playStatusPublisher.onNext(PLAY)
    }

    /** 中转枚举事件 -- 暂停 **/
    fun pause() {
        playStatusPublisher.onNext(PAUSE)
    }

    /** 中转枚举事件 -- 完成 **/
    private fun playComplete() {
        playStatusPublisher.onNext(COMPLETE)
    }

    /** 中转枚举事件 -- 进度 **/
    fun seek(progress: Int) {
        // Stored before the event is sent, because the handler runs later and reads the field
        // instead of an event payload.
        this.progress = progress
        playStatusPublisher.onNext(SEEK)
    }

    private var refreshProgressDisposable: Disposable? = null

    /**
     * 开启播放器
     */
    @SuppressLint("CheckResult")
    private fun playVideo() {
        videoView.start()
        // The poller is created once, on the first play. It keeps reporting duration and position
        // every 100 ms through pause and completion until release disposes it.
        if (refreshProgressDisposable == null) {
            refreshProgressDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS).map { VideoViewerFragment.PlayProgress(videoView.duration, videoView.currentPosition) }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                            { view.onUpdateSeekBar(it) },
                            { it.printStackTrace() }
                    )
        }
    }

    /**
     * 初始化播放器选项
     */
    fun initPlayerOptions() {
        // Applies to the player set by setPlayer, so it must be called after it.
        val options = AVOptions()
        options.setInteger("fast-open", 1)
        options.setInteger("open-retry-times", 5)//url连接的重试次数
        options.setInteger("timeout", 10000)//超时时间,单位毫秒
        options.setInteger("accurate-seek", 1)//精确 seek
        videoView.setAVOptions(options)
    }

    /**
     * 切换播放器控制显隐
     */
    fun toggleControllerVisibility() {
        // The flag starts true, so the first toggle hides the controller, and it flips only after
        // the view has been updated.
        if (isControllerShowing) {
            view.hideController()
        } else {
            view.showController()
        }
        isControllerShowing = !isControllerShowing
    }

    /**
     * 切换播放器全屏、竖屏播放
     * @param activity 载体Activity
     * @param isFullscreen 当前是否全屏状态
     */
    fun toggleFullscreenPlay(activity: Activity?, isFullscreen: Boolean) {
        // isFullscreen is the current state, so true switches back to normal layout.
        if (isFullscreen) {
            view.changeViewInNormal()
        } else {
            view.changeViewInFullscreen()
        }
        // Only a MediaViewerActivity host is asked to switch; a null or other activity changes
        // only the view.
        if (activity is MediaViewerActivity) {
            activity.toggleFullscreenPlay()
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Both subscriptions are disposed before playback stops, so no queued event or progress
        // tick reaches a stopped player; clearing the listeners ends callbacks into this
        // presenter.
        playControlDisposable?.dispose()
        refreshProgressDisposable?.dispose()
        videoView.stopPlayback()
        videoView.setOnPreparedListener(null)
        videoView.setOnInfoListener(null)
        videoView.setOnCompletionListener(null)
    }

    /**
     * 将视频保存到手机本地
     * @param srcPath 源地址
     * @param videoTimestamp 视频时间戳文件名称
     */
    fun saveToLocal(srcPath: String, videoTimestamp: String, deviceId: String) {
        try {
            // A missing or empty source path means the download has not finished, so nothing is
            // written.
            if (TextUtils.isEmpty(srcPath) || !File(srcPath).exists()) {
                view.onSaveVideoFail("视频未准备好")
                return
            }
            Log.i("mumu", "srcPath=$srcPath")
            // Below Android Q the file is copied to a direct path and a media scan broadcast makes
            // it visible. From Q on, a MediaStore row under Movies/Dunmi/deviceId is inserted and
            // written through its descriptor.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val destPath = Constant.DIR_LOCAL.absolutePath + File.separator + deviceId + File.separator + videoTimestamp + ".mp4"
                // An existing file larger than 10 KB (10240 bytes) counts as already saved, and a
                // smaller one is overwritten.
                if (File(destPath).exists() && File(destPath).length() > 1024 * 10) {
                    view.onSaveVideoFail("视频已存在")
                    return
                }
                // commons-io copyFile creates missing parent directories, so the per-device folder
                // needs no separate mkdirs.
                FileUtils.copyFile(File(srcPath), File(destPath))
                val uri = Uri.fromFile(File(destPath))
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                ApplicationHolder.getApplicationContext().sendBroadcast(intent)
                view.onSaveVideoSuccess()
            } else {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, videoTimestamp)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                // DATE_TAKEN receives the timestamp string exactly as passed.
                contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, videoTimestamp)
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Dunmi/" + deviceId)
                val applicationContext = ApplicationHolder.getApplicationContext()
                val contentResolver = applicationContext.contentResolver
                val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                // insert returns null when the provider refuses the row, and nothing is copied.
                if (uri == null) {
                    view.onSaveVideoFail("保存失败")
                    return
                }
                val buffer = ByteArray(4096)
                // A null descriptor falls through to the elvis and reports failure.
                // The descriptor and both streams are closed when the copy ends or fails.
                contentResolver.openFileDescriptor(uri, "w")?.use { parcelFileDescriptor ->// 将文件内容写入这个FileDescriptor中
                    // 使用FileDescriptor来获取一个字节输出流，并且将文件内容写入到关联的文件当中
                    FileOutputStream(parcelFileDescriptor.fileDescriptor).use { fos ->
                        FileInputStream(srcPath).use { fis ->
                            var len: Int
                            // read returns -1 at end of file; also stores each count in len, so
                            // only the bytes actually read are written.
                            while (fis.read(buffer).also { len = it } != -1) {
                                fos.write(buffer, 0, len)
                            }
                            fos.flush()
                        }
                    }
                    // Runs only after both streams are closed by use, so success is reported after
                    // the data is written.
                    view.onSaveVideoSuccess()
                } ?: view.onSaveVideoFail("保存失败")
            }
        } catch (e: Exception) {
            // Any I/O or provider error during either copy path reports a generic save failure.
            e.printStackTrace()
            view.onSaveVideoFail("保存失败")
        }
    }
}
