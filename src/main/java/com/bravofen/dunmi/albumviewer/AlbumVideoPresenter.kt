/*
 * Wraps one PLVideoTextureView for the album viewer. initPlayer configures the player and
 * subscribes to a stream of play commands; play, pause and seek only push PlayStatus values into
 * it, and those are handled in order on the Android main thread. While playing, a 20 ms poll
 * reports the position to AlbumVideoView. initPlayer must run first, and commands sent earlier are
 * lost because the processor keeps no history.
 */
package com.bravofen.dunmi.albumviewer

import com.bravofen.dunmi.fragment.VideoViewerFragment
import com.bravofen.dunmi.fragment.VideoViewerFragment.PlayStatus
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.widget.PLVideoTextureView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AlbumVideoPresenter(private val albumView: AlbumVideoView) {
    private lateinit var videoView: PLVideoTextureView
    private var playControlDisposable: Disposable? = null
    private var refreshProgressDisposable: Disposable? = null
    /**
     * Target position for the next SEEK. A later seek overwrites it before a queued SEEK runs, so
     * seek(1000) then seek(2000) sends both SEEKs to 2000.
     */
    private var progress = 0
    private val playStatusPublisher = PublishProcessor.create<VideoViewerFragment.PlayStatus>()
    private var videoPath = ""

    /**
     * Must precede setPath and release, which use the lateinit videoView.
     */
    fun initPlayer(videoView: PLVideoTextureView) {
        this.videoView = videoView
        val options = AVOptions()
        options.apply {
            setInteger("fast-open", 1)
            setInteger("open-retry-times",5)
            setInteger("timeout", 10000)
            setInteger("accurate-seek", 1)
        }
        videoView.run {
            setAVOptions(options)
            displayAspectRatio = 3
            setOnPreparedListener { albumView.onVideoPrepared() }
            setOnCompletionListener { //一次播放结束
                albumView.onVideoCompleted()
                bufferingIndicator = null
                // Rewinding and pausing here makes the next PLAY restart from the beginning.
                seekTo(0)
                pause()
            }
        }
        startPlayControlThread()
    }

    private fun startPlayControlThread() {
        playControlDisposable?.dispose()
        // Subscribed at once on the caller's thread, so the PLAY sent right after initPlayer is
        // not dropped.
        playControlDisposable = playStatusPublisher
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        PlayStatus.PLAY -> {
                            albumView.onVideoPlay()
                            playInternal()
                        }
                        PlayStatus.PAUSE -> {
                            videoView.pause()
                            albumView.onVideoPause()
                        }
                        PlayStatus.SEEK -> videoView.seekTo(progress.toLong())
                        // Only notifies the view and leaves the player as it is.
                        PlayStatus.COMPLETE -> {
                            albumView.onVideoCompleted()
                        }
                    }
                }
    }

    private fun playInternal() {
        videoView.start()
        // The poll is created once and keeps running through PAUSE; only release disposes it.
        if (refreshProgressDisposable == null) {
            refreshProgressDisposable = Flowable.interval(20, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        albumView.updateProgress(videoView.currentPosition)
                    }, {
                        it.printStackTrace()
                    })
        }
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

    fun setPath(videoPath: String) {
        this.videoPath = videoPath
        videoView.setVideoPath(videoPath)
    }

    fun release() {
        // After this, play, pause and seek still emit, but nothing handles them.
        playControlDisposable?.dispose()
        refreshProgressDisposable?.dispose()
        videoView.stopPlayback()
        videoView.setOnPreparedListener(null)
        videoView.setOnInfoListener(null)
        videoView.setOnCompletionListener(null)
    }
}
