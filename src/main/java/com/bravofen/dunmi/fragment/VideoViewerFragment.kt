/*
 * Plays one video in a PLVideoTextureView and acts as the view side of VideoViewerPresenter.
 * onCreateView creates the presenter, and onViewCreated hands it the player, wires the listeners
 * and asks it to find the file named by the "path" argument. The presenter then calls back here:
 * first onLoadingFile, then onMP4FileExist or onDownloadComplete, which give the player its file,
 * and later the prepared, progress, play and pause callbacks. The controller overlay fades in and
 * out through ViewPropertyAnimators, and isControllerAnimFinished blocks a new toggle while a fade
 * is running. Lifecycle hooks pause the video while the fragment is hidden, resume it afterwards
 * and release the player when the view is destroyed.
 */
package com.bravofen.dunmi.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.MediaViewerActivity
import com.bravofen.dunmi.contract.view.VideoViewerView
import com.bravofen.dunmi.presenter.VideoViewerPresenter
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.ToastUtil
import com.pili.pldroid.player.widget.PLVideoTextureView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Handles clicks from five controls in one onClick, switching on the view id. It also implements
 * every VideoViewerView callback the presenter uses to drive the UI.
 */
class VideoViewerFragment : BaseFragment(), View.OnClickListener, VideoViewerView{
    //View
    private var controllerAnim: ViewPropertyAnimator? = null
    private var moreBarAnim: ViewPropertyAnimator? = null
    private var statusBarAnim: ViewPropertyAnimator? = null
    /**
     * Each show and hide listener sets this false when a fade starts and true when it ends. The
     * video touch listener toggles the controller only while it is true, so a tap during a fade is
     * ignored.
     */
    private var isControllerAnimFinished = true

    //Variable
    //播放时间进度条正在拖动时, 不更新进度条
    private var isSeekBarProgressChanging = false
    /**
     * Flipped only in onClick, together with setting the player volume to 0 or 1 on both channels.
     */
    private var isMute = false
    /**
     * Changed only by changeViewInFullscreen and changeViewInNormal. onClick reads it to pick the
     * button icon, and show/hideController read it to decide whether to fade the title bar.
     */
    private var isFullscreen = false
    //暂停前正在播放, 恢复时继续播放
    private var isNeedResumePlay = false

    /**
     * Created in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: VideoViewerPresenter

    /**
     * Passed to every show fade; its body is the same as the hide listener's, so either kind of
     * fade locks out touch toggling.
     */
    private val showControllerAnimListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            isControllerAnimFinished = false
        }

        override fun onAnimationEnd(animation: Animator) {
            isControllerAnimFinished = true
        }
    }

    private val hideControllerAnimListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            isControllerAnimFinished = false
        }

        override fun onAnimationEnd(animation: Animator) {
            isControllerAnimFinished = true
        }
    }

    /**
     * Read from the "path" argument in initPlayer and reused by the retry click set in
     * onDownloadCancel.
     */
    var videoUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //初始化presenter
        presenter = VideoViewerPresenter(this)
        return inflater.inflate(R.layout.fragment_video_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化player
        val videoView = requireView().findViewById<PLVideoTextureView>(R.id.videoView)
        // The order matters: the player goes to the presenter first, then the listeners are wired,
        // then initPlayer sets options and starts the file lookup.
        presenter.setPlayer(videoView)
        initView()
        initPlayer()
    }

    private fun initView() {
        // Falls back to the current time in milliseconds. The value must be a numeric string,
        // because toLong here and in onVideoPlayFinish throws NumberFormatException otherwise.
        videoTimestamp = arguments?.getString("time") ?: System.currentTimeMillis().toString()
        val title = requireView().findViewById<TextView>(R.id.tvFullscreenTitle)
        title.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(videoTimestamp.toLong()))
        requireView().findViewById<ImageView>(R.id.ivPlay).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnFullscreen).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnFullscreenBack).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivVideoMute).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivDownload).setOnClickListener(this)
        requireView().findViewById<PLVideoTextureView>(R.id.videoView).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Only ACTION_DOWN outside a fade is consumed; every other event returns false and
                // goes on to normal handling.
                if (event?.action == MotionEvent.ACTION_DOWN && isControllerAnimFinished){
                    presenter.toggleControllerVisibility()
                    return true
                }
                return false
            }
        })
        //时间进度条拖动监听
        requireView().findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the label, so programmatic updates from onUpdateSeekBar
                // don't set the dragging flag. Progress is in milliseconds because max is set from
                // the duration. For example, 125000 gives 2 minutes and 125 − 120 = 5 seconds,
                // shown as "02:05".
                if (fromUser){
                    isSeekBarProgressChanging = true
                    requireView().findViewById<TextView>(R.id.tvProgress).text =
                        java.lang.String.format(
                            Locale.CHINA,
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(progress.toLong()),
                            TimeUnit.MILLISECONDS.toSeconds(progress.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(progress.toLong()))
                        )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeekBarProgressChanging = false
                // Seeks once, on release, using the final position; intermediate drag positions
                // only change the label.
                presenter.seek(seekBar.progress)
            }
        })
    }

    private fun initPlayer() {
        presenter.initPlayerOptions()
        //覆盖aspectRatio参数
        requireView().findViewById<PLVideoTextureView>(R.id.videoView).also {
            // Runs after presenter.initPlayerOptions so this value wins over whatever ratio the
            // presenter set.
            it.setDisplayAspectRatio(3) }
        // If there are no arguments, the host activity is finished. If "path" is missing or empty,
        // no lookup starts and the loading layout stays as it was.
        arguments?.apply {
            videoUrl = getString("path") ?: ""
            if (!TextUtils.isEmpty(videoUrl)){
                presenter.findMP4FileByUrl(videoUrl)
            }
        } ?: activity?.finish()
    }

    override fun onLoadingFile() {
        // Clears the retry click that onDownloadCancel may have set, so a running load can't be
        // restarted by tapping.
        requireView().findViewById<RelativeLayout>(R.id.loadingLayout).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.animMediaLoading).apply {
            visibility = View.VISIBLE
        }
        (requireView().findViewById<ImageView>(R.id.animMediaLoading).drawable as AnimationDrawable).start()
        requireView().findViewById<TextView>(R.id.tvMediaLoading).apply {
            text = "加载中"
        }
        requireView().findViewById<TextView>(R.id.tvMediaLoading).setTextColor(
            ContextCompat.getColor(
                ApplicationHolder.getApplicationContext(),
                R.color.custom_green
            )
        )
    }

    /**
     * Hides the loading layout and gives the player the local file. It records the path so the
     * download button and share button use the same file. The cast requires the host to be
     * MediaViewerActivity.
     */
    override fun onMP4FileExist(filePath: String) {
        requireView().findViewById<RelativeLayout>(R.id.loadingLayout).apply {
            visibility = View.GONE
        }
        requireView().findViewById<PLVideoTextureView>(R.id.videoView).setVideoPath(filePath)

        currentFilePath = filePath

        (activity as MediaViewerActivity).addShareBtn(filePath)
    }

    override fun onMP4FileNotExist() {
        Log.i("mumu", "onMP4FileNotExist")
    }

    //下载完成
    override fun onDownloadComplete(filePath: String) {
        // The work is posted to the UI thread, so this can be called from any thread; if the
        // fragment has no activity, nothing happens. Otherwise it does the same as onMP4FileExist.
        activity?.runOnUiThread{
            Log.i("mumu", "onDownloadComplete path=" + filePath)
            requireView().findViewById<RelativeLayout>(R.id.loadingLayout).apply {
                visibility = View.GONE
            }
            requireView().findViewById<PLVideoTextureView>(R.id.videoView).setVideoPath(filePath)

            currentFilePath = filePath
            (activity as MediaViewerActivity).addShareBtn(filePath)
        }
    }

    //下载取消
    override fun onDownloadCancel() {
        // Runs on the UI thread. It stops and hides the loading animation and shows red retry
        // text. It then makes the whole loading layout a retry button that repeats
        // findMP4FileByUrl with the same videoUrl; onLoadingFile removes that listener again.
        activity?.runOnUiThread{
            Log.e("mumu", "下载取消")
            (requireView().findViewById<ImageView>(R.id.animMediaLoading).drawable as AnimationDrawable).stop()
            requireView().findViewById<ImageView>(R.id.animMediaLoading).apply {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tvMediaLoading).apply {
                text = "重试"
            }
            requireView().findViewById<TextView>(R.id.tvMediaLoading).setTextColor(
                ContextCompat.getColor(
                    ApplicationHolder.getApplicationContext(),
                    R.color.custom_red_connect_error
                )
            )
            requireView().findViewById<RelativeLayout>(R.id.loadingLayout).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    presenter.findMP4FileByUrl(videoUrl)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts only if onPause found the player running, so a video the user paused stays
        // paused.
        if (isNeedResumePlay){
            presenter.play()
            isNeedResumePlay = false
        }
    }

    override fun onPause() {
        super.onPause()
        // The playing state must be read before presenter.pause, or it would always be false here.
        if (requireView().findViewById<PLVideoTextureView>(R.id.videoView).isPlaying)
            isNeedResumePlay = true
        presenter.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released first, then any running fades are cancelled so their listeners
        // stop firing on a dead view.
        presenter.release()
        controllerAnim?.cancel()
        statusBarAnim?.cancel()
        moreBarAnim?.cancel()
    }

    override fun onClick(view: View) {
        when (view.id){
            R.id.ivPlay -> {
                // The choice follows the player's live state; the button's selected look is
                // updated later, through onVideoPlay or onVideoPause.
                if (requireView().findViewById<PLVideoTextureView>(R.id.videoView).isPlaying) {
                    presenter.pause()
                } else {
                    presenter.play()
                }

            }
            R.id.btnFullscreen, R.id.btnFullscreenBack -> {
                // The icon is chosen from the state before the toggle, and the presenter receives
                // that old state. isFullscreen itself changes only when the presenter calls back
                // changeViewInFullscreen or changeViewInNormal.
                if (isFullscreen) {
                    requireView().findViewById<ImageView>(R.id.btnFullscreen).setImageResource(R.drawable.video_fullscreen)
                } else {
                    requireView().findViewById<ImageView>(R.id.btnFullscreen).setImageResource(R.drawable.video_exit_fullscreen)
                }
                presenter.toggleFullscreenPlay(activity, isFullscreen)
            }
            R.id.ivVideoMute -> {
                if (isMute){
                    requireView().findViewById<ImageView>(R.id.ivVideoMute).setImageResource(R.drawable.video_unmute)
                    requireView().findViewById<PLVideoTextureView>(R.id.videoView).setVolume(
                        1.0f,
                        1.0f
                    )
                    isMute = false
                } else {
                    requireView().findViewById<ImageView>(R.id.ivVideoMute).setImageResource(R.drawable.video_mute)
                    requireView().findViewById<PLVideoTextureView>(R.id.videoView).setVolume(
                        0f,
                        0f
                    )
                    isMute = true
                }
            }
            R.id.ivDownload -> {
                // currentFilePath is empty until a file has been set on the player.
                presenter.saveToLocal(currentFilePath, videoTimestamp, (activity as MediaViewerActivity).getRecordDeviceId())
            }
        }
    }

    override fun changeViewInFullscreen() {
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so only the video's bottom edge changes
        // when the set is applied.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.parent))
        // Pins the video bottom to the parent's bottom instead of videoBottomAnchor, letting it
        // fill the screen height.
        constraintSet.connect(
            R.id.videoView,
            ConstraintSet.BOTTOM,
            androidx.constraintlayout.widget.R.id.parent,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.parent))

        // The bar becomes 60dp high, the play button gets 30dp right padding and the time labels
        // grow to 18sp; changeViewInNormal restores 50dp, 20dp and 10sp.
        requireView().findViewById<LinearLayout>(R.id.controllerLayout).setPadding(0, 0, DpUtil.dpToPx(0), 0)
        val layoutParams = requireView().findViewById<LinearLayout>(R.id.controllerLayout).layoutParams
        layoutParams.height = DpUtil.dpToPx(60)
        requireView().findViewById<LinearLayout>(R.id.controllerLayout).layoutParams = layoutParams
        requireView().findViewById<ImageView>(R.id.ivPlay).setPadding(
            DpUtil.dpToPx(20),
            0,
            DpUtil.dpToPx(30),
            0
        )
        requireView().findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.playback_controller_play_pause_background_fullscreen)
        requireView().findViewById<TextView>(R.id.tvProgress).textSize = 18f
        requireView().findViewById<TextView>(R.id.tvDuration).textSize = 18f
        requireView().findViewById<RelativeLayout>(R.id.fullscreenTitleLayout).visibility = View.VISIBLE
        isFullscreen = true
        // The controller is faded in after the switch, now including the title bar, because
        // isFullscreen is already true at this point.
        showController()
    }

    override fun changeViewInNormal() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.parent))
        // Returns the video's bottom edge to videoBottomAnchor. Unlike the fullscreen switch, this
        // does not call showController.
        constraintSet.connect(
            R.id.videoView,
            ConstraintSet.BOTTOM,
            R.id.videoBottomAnchor,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.parent))

        requireView().findViewById<LinearLayout>(R.id.controllerLayout).setPadding(0, 0, 0, 0)
        val layoutParams = requireView().findViewById<LinearLayout>(R.id.controllerLayout).layoutParams
        layoutParams.height = DpUtil.dpToPx(50)
        requireView().findViewById<LinearLayout>(R.id.controllerLayout).layoutParams = layoutParams
        requireView().findViewById<ImageView>(R.id.ivPlay).setPadding(
            DpUtil.dpToPx(20),
            0,
            DpUtil.dpToPx(20),
            0
        )
        requireView().findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.playback_controller_play_pause_background)
        requireView().findViewById<TextView>(R.id.tvProgress).textSize = 10f
        requireView().findViewById<TextView>(R.id.tvDuration).textSize = 10f
        requireView().findViewById<RelativeLayout>(R.id.fullscreenTitleLayout).visibility = View.GONE
        isFullscreen = false
    }

    /**
     * Locks on the fragment instance. It fades the more bar and the controller to full opacity
     * over 200 ms with linear timing, and the title bar only in fullscreen.
     */
    @Synchronized
    override fun showController() {
        moreBarAnim = requireView().findViewById<RelativeLayout>(R.id.layoutMore).animate()
            .setDuration(200)
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setListener(showControllerAnimListener)
        controllerAnim = requireView().findViewById<LinearLayout>(R.id.controllerLayout).animate()
            .setDuration(200)
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setListener(showControllerAnimListener)
        if (isFullscreen) {
            statusBarAnim = requireView().findViewById<RelativeLayout>(R.id.fullscreenTitleLayout).animate()
                .setDuration(200)
                .alpha(1f)
                .setInterpolator(LinearInterpolator())
                .setListener(showControllerAnimListener)
        }
    }

    /**
     * Mirror of showController that fades to alpha 0; the title bar is animated only when
     * isFullscreen is true.
     */
    @Synchronized
    override fun hideController() {
        moreBarAnim = requireView().findViewById<RelativeLayout>(R.id.layoutMore).animate()
            .setDuration(200)
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setListener(hideControllerAnimListener)
        controllerAnim = requireView().findViewById<LinearLayout>(R.id.controllerLayout).animate()
            .setDuration(200)
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setListener(hideControllerAnimListener)
        if (isFullscreen) {
            statusBarAnim = requireView().findViewById<RelativeLayout>(R.id.fullscreenTitleLayout).animate()
                .setDuration(200)
                .alpha(0f)
                .setInterpolator(LinearInterpolator())
                .setListener(hideControllerAnimListener)
        }
    }

    override fun onVideoPlay() {
        // The selected state is false while playing and true when paused or finished.
        requireView().findViewById<ImageView>(R.id.ivPlay).isSelected = false
    }

    override fun onVideoPause() {
        requireView().findViewById<ImageView>(R.id.ivPlay).isSelected = true
    }

    /**
     * Resets the bar, the label and the button to the stopped look, so the next play starts from
     * zero.
     */
    override fun onVideoPlayFinish() {
        requireView().findViewById<SeekBar>(R.id.seekBar).progress = 0
        requireView().findViewById<TextView>(R.id.tvProgress).text = getString(R.string.time_0000)
        requireView().findViewById<ImageView>(R.id.ivPlay).isSelected = true
        val cal = Calendar.getInstance()
        cal.timeInMillis = videoTimestamp.toLong()
    }

    override fun onUpdateSeekBar(t: PlayProgress) {
        // Skipped while the user drags, so the bar doesn't jump under the finger. For example,
        // currentPosition 61000 shows "01:01". Minutes are not wrapped into hours, so 3720000
        // shows "62:00".
        if (!isSeekBarProgressChanging) {
            requireView().findViewById<SeekBar>(R.id.seekBar).progress = t.currentPosition.toInt()
            requireView().findViewById<TextView>(R.id.tvProgress).text =
                java.lang.String.format(
                    Locale.CHINA,
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(t.currentPosition),
                    TimeUnit.MILLISECONDS.toSeconds(t.currentPosition) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(t.currentPosition)
                    )
                )
        }
    }

    override fun onVideoPrepared() {
        // The max is the duration in milliseconds truncated to Int, which matches the unit seek
        // and onUpdateSeekBar use.
        requireView().findViewById<SeekBar>(R.id.seekBar).max = requireView().findViewById<PLVideoTextureView>(R.id.videoView).duration.toInt()
        requireView().findViewById<TextView>(R.id.tvDuration).text =
            java.lang.String.format(
                Locale.CHINA,
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(requireView().findViewById<PLVideoTextureView>(R.id.videoView).duration),
                TimeUnit.MILLISECONDS.toSeconds(requireView().findViewById<PLVideoTextureView>(R.id.videoView).duration) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(requireView().findViewById<PLVideoTextureView>(R.id.videoView).duration)
                )
            )
    }

    override fun onSaveVideoSuccess() {
        ToastUtil.send("保存成功")
    }

    /**
     * The presenter supplies the message text, which is shown as it is.
     */
    override fun onSaveVideoFail(errorInfo: String) {
        ToastUtil.send(errorInfo)
    }

    enum class PlayStatus {
        PLAY, PAUSE, SEEK, COMPLETE
    }

    /**
     * Both values are in milliseconds; onUpdateSeekBar reads only currentPosition.
     */
    class PlayProgress(var duration: Long, var currentPosition: Long) {

    }

    /**
     * Set by onMP4FileExist or onDownloadComplete and passed to saveToLocal by the download
     * button.
     */
    private var currentFilePath = ""

    /**
     * Holds epoch milliseconds as a string, taken from the "time" argument in initView.
     */
    private var videoTimestamp = ""
}
