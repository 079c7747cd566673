/*
 * Plays one local video file and lets the user pause, seek, mute, rotate to full screen, share it
 * or delete it. Playback goes through AlbumVideoPresenter, which gets this activity as its
 * AlbumVideoView. onVideoPrepared, updateProgress and onVideoCompleted are the callbacks that
 * drive the seek bar and the time labels. The isSeekBarProgressChanging flag is shared between the
 * seek bar listener and updateProgress so that a drag is not overwritten. The file path comes from
 * the launching intent and is reused by share and delete.
 */
package com.bravofen.dunmi.albumviewer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R

import kotlinx.android.synthetic.main.activity_album_video.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AlbumVideoActivity: AppCompatActivity(),AlbumVideoView, View.OnClickListener {
    private lateinit var presenter:AlbumVideoPresenter
    /**
     * Starts unmuted; each ivMute tap flips it together with the icon and the volume.
     */
    private var isMute:Boolean = false
    /**
     * Set on the first user-driven progress change and cleared on release, so updateProgress
     * leaves the thumb and label alone while a drag is in progress.
     */
    private var isSeekBarProgressChanging:Boolean = false
    /**
     * Filled from the "path" extra in onCreate before any click can read it.
     */
    private var videoPath:String = ""
    enum class PlayStatus {
        PLAY,
        PAUSE,
        SEEK,
        COMPLETE
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_album_video)
        presenter = AlbumVideoPresenter(this)
        // The player gets videoView before the path is set and play is called; the !! below throws
        // if the "path" extra is missing.
        presenter.initPlayer(videoView)
        videoPath = intent.getStringExtra("path")!!
        presenter.setPath(videoPath)
        initView()
        presenter.play()
    }

    private fun initView() {
        toolbar.setBackgroundResource(R.color.black)
        btBack.setImageResource(R.drawable.back_white)
        tvTitle.setTextColor(Color.WHITE)
        // The title is a file name whose base part is a millisecond timestamp
        val name = intent.getStringExtra("title")!!.split(".")[0]
        // Takes the part before the first dot, so "1500000000000.mp4" gives 1500000000000,
        // formatted in the device's time zone; a non-numeric base makes toLong throw.
        tvTitle.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format( Date(name.toLong()))
        val screenWidth = resources.displayMetrics.widthPixels
        val params = videoView.layoutParams
        // Divides before multiplying, so a width of 1080 gives 1080/16=67, then 67*9=603, not 607.
        params.height = screenWidth / 16 * 9
        videoView.layoutParams = params
        btBack.setOnClickListener(this@AlbumVideoActivity)
        local_share.setOnClickListener(this@AlbumVideoActivity)
        local_delete.setOnClickListener(this@AlbumVideoActivity)
        ivMute.setOnClickListener(this@AlbumVideoActivity)
        ivFullScreen.setOnClickListener(this@AlbumVideoActivity)
        // Checked means paused. Checking pauses and shows the play icon; unchecking plays and
        // shows the pause icon.
        cbPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                presenter.pause()
                buttonView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@AlbumVideoActivity, R.drawable.selector_album_video_play), null)
            } else {
                presenter.play()
                buttonView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@AlbumVideoActivity, R.drawable.selector_album_video_pause), null)
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the label here; updateProgress sets progress with
                // fromUser false, which this skips.
                if (fromUser) {
                    isSeekBarProgressChanging = true
                    // Formats milliseconds as mm:ss, e.g. 125000 gives 2 minutes and 125-120=5
                    // seconds, "02:05"; minutes are not wrapped at 60, so 3725000 shows "62:05".
                    tvProgress.text = String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progress.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress.toLong())))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekBarProgressChanging = false
                // Seeks once on release rather than on every move, using the same millisecond
                // scale as seekBar.max.
                presenter.seek(seekBar.progress)
            }

        })
    }
    override fun onVideoPlay() {}
    override fun onVideoPause() {}
    /**
     * The position is in milliseconds and is dropped while the user is dragging.
     */
    override fun updateProgress(progress: Long) {
        if(!isSeekBarProgressChanging) {
            seekBar.progress = progress.toInt()
            tvProgress.text = String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progress),
                    TimeUnit.MILLISECONDS.toSeconds(progress) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress)))
        }
    }
    override fun onVideoPrepared() {
        // The bar's max is the duration in milliseconds, so progress values are positions that can
        // be passed straight to seek.
        seekBar.max = videoView.duration.toInt()
        tvDuration.text = String.format(Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoView.duration),
                TimeUnit.MILLISECONDS.toSeconds(videoView.duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoView.duration)))
    }
    override fun onVideoCompleted() {
        seekBar.progress = 0
        tvProgress.text = getString(R.string.time_0000)
        // Checking the box fires the listener above, which pauses and shows the play icon, leaving
        // the video ready to restart from 0.
        cbPlay.isChecked = true
    }
    override fun onClick(v: View) {
        if (v == local_share) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "video/mp4"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(this@AlbumVideoActivity,"com.bravofen.dunmi.provider",File(videoPath))
                Log.i("mumu", "share path=" + uri.path)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
            } else {
                Log.i("mumu", "share path=" + videoPath)
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(videoPath)))
            }
            startActivity(Intent.createChooser(intent, "分享到"))
        } else if (v == local_delete) {
            AlertDialog.Builder(this@AlbumVideoActivity).setTitle(R.string.delete_confirm)
                    .setPositiveButton(R.string.delete) { dialog, _ ->
                        val resultIntent = Intent()
                        // Here intent is the launching intent. On success the caller gets its
                        // "position" extra (-1 if absent) with RESULT_OK; on failure it gets
                        // RESULT_CANCELED. The activity finishes in both cases.
                        if (File(videoPath).delete()) {
                            Toast.makeText(ApplicationHolder.getApplicationContext(), R.string.delete_success, Toast.LENGTH_SHORT).show()
                            resultIntent.putExtra("position", intent.getIntExtra("position", -1))
                            setResult(Activity.RESULT_OK, resultIntent)
                        } else {
                            Toast.makeText(ApplicationHolder.getApplicationContext(), R.string.delete_fail, Toast.LENGTH_SHORT).show()
                            setResult(Activity.RESULT_CANCELED, resultIntent)
                        }
                        dialog.dismiss()
                        this@AlbumVideoActivity.finish()
                    }.setNeutralButton(R.string.cancel) { dialog, _ -> dialog.dismiss()
                    }.create().show()
        } else if (v == btBack) {
            finish()
        } else if (v == ivMute) {
            // Switches between full and zero volume on both channels.
            if (isMute) {
                ivMute.setImageResource(R.drawable.selector_album_video_unmute)
                videoView.setVolume(1f, 1f)
                isMute = false
            } else {
                ivMute.setImageResource(R.drawable.selector_album_video_mute)
                videoView.setVolume(0f, 0f)
                isMute = true
            }
        } else if (v == ivFullScreen) {
            // Checks the requested orientation, not the current one; it starts unspecified, so the
            // first tap always goes to landscape.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } else {
                changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Adjusts the layout in place on rotation. Landscape hides the toolbar and bottom controls
        // and stretches the video to fill its parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.visibility = View.GONE
            bottom_tools_container.visibility = View.GONE
            ivFullScreen.setImageResource(R.drawable.selector_album_video_exit_fullscreen)
            val params = videoView.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoView.layoutParams = params
        } else {
            toolbar.visibility = View.VISIBLE
            // Keeps the toolbar drawn above the video view, which filled the parent while in
            // landscape.
            toolbar.bringToFront()
            bottom_tools_container.visibility = View.VISIBLE
            ivFullScreen.setImageResource(R.drawable.selector_album_video_fullscreen)
            val screenWidth = resources.displayMetrics.widthPixels
            val params = videoView.layoutParams
            // Only the height is reset from the new width; the width keeps the MATCH_PARENT set
            // for landscape.
            params.height = screenWidth / 16 * 9
            videoView.layoutParams = params
        }
    }

    private fun changeOrientation(orientation: Int) {
        requestedOrientation = orientation
    }

    override fun onBackPressed() {
        // Back in landscape first returns to portrait and only leaves on the next press.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is released every time the activity stops, including when it is only sent to
        // the background.
        presenter.release()
    }
}
