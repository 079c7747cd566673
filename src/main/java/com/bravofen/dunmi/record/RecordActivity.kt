/*
 * Shows a device's recorded clips: a horizontal date strip picks a day, a hosted RecordFragment
 * lists that day's records, and a video area plays the chosen one. Taps arrive in onClick and go
 * to a PlayPresenter. The presenter reports back through the RecordView callbacks to show loading,
 * set the duration, move the progress bar and mark play or completion. Full screen follows
 * orientation: the button and back key request an orientation, and onConfigurationChanged then
 * resizes the player. The player is released in onStop and rebuilt in onRestart, which reloads the
 * record in currentPlayId.
 */
package com.bravofen.dunmi.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.BaseSelectiveActivity
import com.bravofen.dunmi.adapter.RecordDateAdapter
import com.bravofen.dunmi.fragment.RecordFragment
import com.bravofen.dunmi.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_record.*

import java.util.Locale
import java.util.concurrent.TimeUnit

class RecordActivity : BaseSelectiveActivity(), RecordView,
    RecordFragment.OnRecordFragmentInteractionListener {

    /**
     * Read from the "deviceId" intent extra in onCreate, then passed to the fragment and to
     * saveToLocal.
     */
    private var deviceId = ""
    /**
     * Id of the record last requested; empty means none, and requestPlay compares against it to
     * skip a repeat request.
     */
    private var currentPlayId = ""
    /**
     * Kept alongside currentPlayId so onRestart can request the same record with the same time.
     */
    private var currentPlayTime = ""
    /**
     * Mirrors the player volume: true after ivMute set it to 0, false after it set it back to 1.
     */
    private var isMute = false
    /**
     * True while the user drags the seek bar, so refreshProgress leaves the bar and time label
     * alone until onStopTrackingTouch.
     */
    private var isSeekBarProgressChanging = false
    private lateinit var presenter: PlayPresenter
    private lateinit var recordFragment: RecordFragment

    /**
     * Order matters: presenter must exist before initPlayerView calls presenter.initPlayer, and
     * deviceId must be set before initRecordFragment passes it on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        // The !! throws if the activity was started without a "deviceId" extra.
        deviceId = intent.getStringExtra("deviceId")!!
        presenter = PlayPresenter(this)
        ivToolbarSelect.visibility = View.GONE
        ivToolbarShare.visibility = View.VISIBLE
        ivToolbarShare.setOnClickListener(this)
        val title = this.getString(R.string.history_records)
        initSelectView(title)
        initPlayerView()
        initDateSelectorView()
        initRecordFragment()
    }

    private fun initPlayerView() {
        presenter.initPlayer(videoView)
        layoutPlayer.setOnClickListener(this)
        ivPlay.setOnClickListener(this)
        ivPause.setOnClickListener(this)
        // Progress is in milliseconds, because onVideoPrepared sets the bar's max to the video
        // duration.
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    isSeekBarProgressChanging = true
                    // Formats milliseconds as mm:ss: 125000 gives 2 minutes and 125 − 120 = 5
                    // seconds, so "02:05". Minutes are not wrapped at 60.
                    tvPlayTime.text = String.format(Locale.CHINA, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(progress.toLong()),
                        TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        progress.toLong()
                                    )
                                )
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekBarProgressChanging = false
                // The presenter seeks only when the finger lifts, so a drag causes one seek, not
                // one per step.
                presenter.seek(seekBar!!.progress)
            }
        })
        ivMute.setOnClickListener(this)
        ivSave.setOnClickListener(this)
        ivFullScreen.setOnClickListener(this)
        ivReplay.setOnClickListener(this)
    }

    private fun initDateSelectorView() {
        // reverseLayout is true, so adapter item 0 sits at the far end of the strip.
        rvDate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        rvDate.adapter = RecordDateAdapter(this)
    }

    private fun initRecordFragment() {
        recordFragment = RecordFragment.newInstance(deviceId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragmentContainer, recordFragment).commit()
    }

    /**
     * The sign is flipped before passing on, so dayOffset 3 reaches the fragment as -3. Select
     * mode is left first, so no selection carries over to another day.
     */
    override fun onDateClick(dayOffset: Int) {
        setMultiSelectMode(false)
        recordFragment.refreshRecordsByDayOffset(-dayOffset)
    }

    override fun onClick(v: View?) {
        when (v) {
            ivToolbarBack ->
                onBackPressed()
            ivToolbarShare ->
                presenter.share()
            tvDeleteBottom ->
                showDeleteDialog()
            // In select mode this button toggles between all and none. isSelectAllBtnShowed true
            // means the next tap selects all and swaps to the deselect icon. Outside select mode
            // it enters select mode only when the fragment has records.
            ivToolbarSelect -> {
                if (mIsSelectMode) {
                    if (isSelectAllBtnShowed) {
                        isSelectAllBtnShowed = false
                        ivToolbarSelect.setImageResource(R.drawable.selector_edit_deselect_all_black)
                        recordFragment.selectAll()
                    } else {
                        isSelectAllBtnShowed = true
                        ivToolbarSelect.setImageResource(R.drawable.selector_edit_select_all_black)
                        recordFragment.unSelectAll()
                    }
                    refreshSelectTitle()
                } else
                    if (recordFragment.isRecordsEmpty()) {
                        Toast.makeText(
                            ApplicationHolder.getApplicationContext(),
                            this.getString(R.string.edit_not_data),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        setMultiSelectMode(true)
                    }
            }
            // A tap on the video area shows or hides the overlay toolbar.
            layoutPlayer -> {
                if (layoutVideoToolbar.visibility == View.VISIBLE)
                    layoutVideoToolbar.visibility = View.GONE
                else
                    layoutVideoToolbar.visibility = View.VISIBLE
            }
            // The play and pause buttons swap before the presenter is told; onVideoPlay later sets
            // the same state.
            ivPlay -> {
                ivPlay.visibility = View.GONE
                ivPause.visibility = View.VISIBLE
                presenter.play()
            }
            ivPause -> {
                ivPlay.visibility = View.VISIBLE
                ivPause.visibility = View.GONE
                presenter.pause()
            }
            ivMute -> {
                if (isMute) {
                    ivMute.setImageResource(R.drawable.selector_record_unmute)
                    videoView.setVolume(1f, 1f)
                    isMute = false
                } else {
                    ivMute.setImageResource(R.drawable.selector_record_mute)
                    videoView.setVolume(0f, 0f)
                    isMute = true
                }
            }
            ivSave -> {
                presenter.saveToLocal(deviceId)
            }
            ivFullScreen -> {
                // Any requested orientation other than landscape, such as the unspecified default,
                // counts as portrait here, so the first tap goes landscape. The resizing itself
                // happens in onConfigurationChanged.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            ivReplay -> {
                // Replay reuses the play button's click handling.
                ivPlay.performClick()
            }
        }
    }

    override fun requestPlay(recordId: String, timeMillis: String) {
        // The same record is fetched only once in a row; currentPlayId is cleared only when its
        // download fails, so selecting the current record again doesn't request it again.
        if (!TextUtils.equals(currentPlayId, recordId)) {
            currentPlayId = recordId
            currentPlayTime = timeMillis
            presenter.requestPlayInfo(recordId, timeMillis)
        }
    }

    override fun showLoading() {
        ivReplay.visibility = View.GONE
        ivVideoHolder.visibility = View.VISIBLE
        ivLoadingView.visibility = View.VISIBLE
        // The cast throws unless ivLoadingView's drawable is an AnimationDrawable; onStop and
        // onVideoPrepared rely on the same cast.
        val animationDrawable = ivLoadingView.drawable as AnimationDrawable
        animationDrawable.start()
    }

    override fun onDownloadComplete(filePath: String) {
        // Posted to the UI thread because the video view and its controls may only be touched
        // there.
        runOnUiThread {
            videoView.setVideoPath(filePath)
            presenter.setFilePath(filePath)
        }
    }

    /**
     * Clearing currentPlayId lets requestPlay fetch the same record again after a cancelled
     * download.
     */
    override fun onDownloadCancel() {
        runOnUiThread {
            currentPlayId = ""
        }
    }

    override fun refreshProgress(progress: Long) {
        if (!isSeekBarProgressChanging) {
            // Ignore updates that jump more than a fifth of the track ahead
            val maxJump = progressBar.max / 5
            // Example: max 60000 gives maxJump 12000; with the bar at 10000, an update of 30000 is
            // dropped. A backward move gives a negative difference and is always accepted.
            if (progress - progressBar.progress > maxJump) {
                return
            }
            progressBar.progress = progress.toInt()
            tvPlayTime.text = String.format(
                Locale.CHINA, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(progress),
                TimeUnit.MILLISECONDS.toSeconds(progress) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress))
            )
        }
    }

    override fun refreshWatermark(content: String) {
        tvTimeWatermark.visibility = View.VISIBLE
        tvTimeWatermark.text = content
    }

    override fun onVideoPrepared() {
        // Resets the bar to 0 and sets its max to the duration in milliseconds. The duration label
        // uses the same mm:ss arithmetic as the seek listener.
        runOnUiThread {
            (ivLoadingView.drawable as AnimationDrawable).stop()
            progressBar.progress = 0
            tvPlayTime.text = this.getString(R.string.time_0000)
            progressBar.max = videoView.duration.toInt()
            tvDuration.text = String.format(
                Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(videoView.duration),
                TimeUnit.MILLISECONDS.toSeconds(videoView.duration) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(videoView.duration)
                        )
            )
        }
    }

    override fun onVideoPlay() {
        runOnUiThread {
            ivLoadingView.visibility = View.GONE
            ivVideoHolder.visibility = View.GONE
            ivReplay.visibility = View.GONE
            ivPlay.visibility = View.GONE
            ivPause.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves the last frame visible with play and replay buttons shown; either one starts playback
     * through presenter.play.
     */
    override fun onVideoPlayComplete() {
        ivPlay.visibility = View.VISIBLE
        ivPause.visibility = View.GONE
        ivReplay.visibility = View.VISIBLE
        ivLoadingView.visibility = View.GONE
    }

    override fun showToast(msg: String) {
        ToastUtil.send(msg)
    }

    /**
     * Stops the loading animation and releases the player whenever the activity is no longer
     * visible; onRestart sets the player up again.
     */
    override fun onStop() {
        super.onStop()
        (ivLoadingView.drawable as AnimationDrawable).stop()
        presenter.release()
    }

    /**
     * The player that onStop released is set up again, and the record it showed loads anew.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.initPlayer(videoView)
        if (currentPlayId.isNotEmpty()) presenter.requestPlayInfo(currentPlayId, currentPlayTime)
    }

    override fun onBackPressed() {
        // Back first leaves full screen, then leaves select mode, and only then closes the
        // activity. While the requested orientation is still the unspecified default, the first
        // press just requests portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            exitFullscreen()
        } else if (mIsSelectMode) {
            setMultiSelectMode(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun showDeleteDialog() {
        // Deleting needs at least one selected record; with none, a tip toast is shown instead of
        // the dialog.
        if (recordFragment.getSelectedCount() < 1) {
            Toast.makeText(
                ApplicationHolder.getApplicationContext(),
                R.string.bottom_action_tip,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The dialog cannot be dismissed by tapping outside it. Confirm dismisses it and leaves
        // select mode, with any exception printed rather than thrown.
        AlertDialog.Builder(this).setCancelable(false).setTitle("提示").setMessage(R.string.delete_alert)
            .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })
            .setPositiveButton(
                R.string.confirm,
                DialogInterface.OnClickListener { dialogInterface, i ->
                    try {
                        dialogInterface.dismiss()
                        setMultiSelectMode(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }).create().show()
    }

    /**
     * This and the next three overrides answer the select-mode queries from recordFragment's own
     * state.
     */
    override fun getSelectCount(): Int {
        return recordFragment.getSelectedCount()
    }

    override fun getDataCount(): Int {
        return recordFragment.getDataCount()
    }

    override fun onSelectModeChange(isSelectMode: Boolean) {
        recordFragment.changeSelectMode(isSelectMode)
    }

    override fun requestRefreshTitle() {
        refreshSelectTitle()
    }

    /**
     * In landscape the toolbar hides and the player fills the parent. In portrait the toolbar
     * returns and the player's height goes back to 0, while its width stays MATCH_PARENT from
     * landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setWindow(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.visibility = View.GONE
            ivFullScreen.setImageResource(R.drawable.selector_album_video_exit_fullscreen)
            val layoutParams = layoutPlayer.layoutParams
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutPlayer.layoutParams = layoutParams
        } else {
            toolbar.visibility = View.VISIBLE
            ivFullScreen.setImageResource(R.drawable.selector_album_video_fullscreen)
            val layoutParams = layoutPlayer.layoutParams
            layoutParams.height = 0
            layoutPlayer.layoutParams = layoutParams
        }
    }

    /**
     * FLAG_FULLSCREEN hides the status bar while landscape and is cleared for portrait.
     */
    private fun setWindow(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun setFullscreen() {
        setOrientation(true)
    }

    private fun exitFullscreen() {
        setOrientation(false)
    }

    private fun setOrientation(isLandscape: Boolean) {
        // Only this method and the full-screen branch of onClick set requestedOrientation, so
        // these two values are the only ones it takes after startup.
        requestedOrientation = if (isLandscape)
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
