/*
 * Shows one device's live video screen and runs the connect, talk, hang-up, screenshot and
 * fullscreen controls around it. onCreate reads the device id, builds a DeviceDetailPresenter and
 * a TUTKPresenter for it, and routes most control taps into onClick. Connecting first needs the
 * record-audio permission, then a connectivity check through tutkPresenter, then requestConnect.
 * onProgress feeds an animated percentage label, and onConnectSucceed and onDisconnected switch
 * the toolbar, the keep-screen-on flag, the connect button width and the watermark. State is
 * shared through StaticData flags and TUTKContext.tutkStatus, which decides whether the connect
 * button starts a session or toggles the microphone.
 */
package com.bravofen.dunmi.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.StaticData
import com.bravofen.dunmi.album.AlbumActivity
import com.bravofen.dunmi.albumviewer.AlbumImageActivity
import com.bravofen.dunmi.contract.view.DeviceDetailView
import com.bravofen.dunmi.contract.view.TUTKView
import com.bravofen.dunmi.device_details.DeviceDetailAdapter
import com.bravofen.dunmi.media.render.RenderManager
import com.bravofen.dunmi.presenter.DeviceDetailPresenter
import com.bravofen.dunmi.presenter.TUTKPresenter
import com.bravofen.dunmi.record.RecordActivity
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.tutk.TUTKStatus
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.FlurryEvent
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.ToastUtil
import com.bravofen.dunmi.view.DeviceOfflineDialog
import com.bravofen.dunmi.x301.X301SettingActivity

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_device_detail.*

class DeviceDetailActivity : BaseActivity(), DeviceDetailView, TUTKView,
        View.OnClickListener {
    // Set once in onCreate from the "deviceId" extra; the !! makes onCreate throw a
    // NullPointerException when the extra is missing.
    internal lateinit var deviceId: String
    // Becomes true only when the shrink animation ends and false only when the widen animation
    // ends, so each of startConnectBtnAnim and stopConnectBtnAnim runs only from the opposite
    // state.
    private var isHangupBtnShow = false
    private lateinit var deviceDetailPresenter: DeviceDetailPresenter
    private lateinit var tutkPresenter: TUTKPresenter
    private lateinit var dialogDeviceOffline: DeviceOfflineDialog

    // The percentage the label shows. The ticker moves it one step at a time toward
    // targetConnectProgress, the last value onProgress received.
    private var currentConnectProgress = 0
    private var targetConnectProgress = 0
    // Timed analytics event, open only while the microphone is on; null at every other time.
    private var remoteMonitorSpeakEvent: FlurryEvent? = null
    // The progress ticker subscription. It is disposed when a new ticker starts, in
    // resetBtnConnect and in onDestroy.
    private var updateProgressDisposable: Disposable? = null
    private val fragmentList = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_detail)
        deviceId = intent.getStringExtra("deviceId")!!
        deviceDetailPresenter = DeviceDetailPresenter(this, deviceId)
        tutkPresenter = TUTKPresenter(this, deviceId)
        // initView runs last because its steps call both presenters and register listeners that
        // use them.
        initView()
    }

    private fun initView() {
        initTitleBar()
        initPlayerLayout()
        initCenterPlayerToolbar()
        initDeviceFunctionRecyclerView()
        initOfflineDialog()
        initBottomBtn()
        // A stored value of 0 means the device has never connected, so the watermark keeps its
        // layout text.
        val lastConnectedTimeMillis = LocalInfoManager.getLastConnectedTimeMillis(deviceId)
        if (lastConnectedTimeMillis != 0L) {
            tvTimeWatermark.text = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date(lastConnectedTimeMillis))
        }
        deviceDetailPresenter.requestScreenshot()
        deviceDetailPresenter.requestRecordCount()
    }

    private fun initTitleBar() {
        val deviceName = intent.getStringExtra("deviceName")
        tvTitle.text = deviceName
        btBack.setOnClickListener(this)
        // The right toolbar button becomes the settings entry, which onClick opens for a result.
        ivToolbarRightBtn.visibility = View.VISIBLE
        ivToolbarRightBtn.setImageResource(R.drawable.icon_titlebar_setting)
        ivToolbarRightBtn.setOnClickListener(this)
    }

    private fun initPlayerLayout() {
        surfaceView.setOnClickListener(this)
        ivMuteLand.setOnClickListener(this)
        ivUnMuteLand.setOnClickListener(this)
        ivRecordingLand.setOnClickListener(this)
        ivStopRecordingLand.setOnClickListener(this)
        ivScreenshotLand.setOnClickListener(this)
        ivExitFullscreenLand.setOnClickListener(this)
        // RenderManager always gets the size before the target, so it knows the dimensions when it
        // receives the surface.
        surfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                RenderManager.setSize(width, height).setTarget(surfaceTexture)
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture?, width: Int, height: Int) {
                // Keeps the render size in step when rotation resizes the view.
                RenderManager.setSize(width, height)
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture?): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself. The
                // render view is detached separately in release().
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture?) {

            }
        }
    }

    private fun initCenterPlayerToolbar() {
        tvMute.setOnClickListener(this)
        tvUnMute.setOnClickListener(this)
        tvRecording.setOnClickListener(this)
        tvStopRecording.setOnClickListener(this)
        tvScreenshot.setOnClickListener(this)
        tvFullscreen.setOnClickListener(this)
    }

    private fun initDeviceFunctionRecyclerView() {
        // Two-column grid. onFunctionClick handles only positions 0 and 1.
        rvDeviceFunction.layoutManager = GridLayoutManager(this@DeviceDetailActivity, 2)
        rvDeviceFunction.adapter = DeviceDetailAdapter(this@DeviceDetailActivity, deviceId)
    }

    private fun initOfflineDialog() {
        dialogDeviceOffline = DeviceOfflineDialog(this)
        // The refresh button starts the same connectivity check that a granted record-audio
        // permission starts.
        dialogDeviceOffline.setOnRefreshButtonClickListener {
            FlurryUtils.createEvent().event("gui_device_offline_refresh_from_dialog_click")
            tutkPresenter.checkDeviceConnectivity()
        }
    }

    private fun initBottomBtn() {
        btnConnect.setOnClickListener(this)
        ivHangup.setOnClickListener(this)
        ivHangupLand.setOnClickListener(this)
    }

    // Only the portrait toolbar is enabled here: true in onConnectSucceed, false in
    // onDisconnected. The landscape icons are not touched.
    private fun changeToolbarStatus(isEnable: Boolean) {
        tvMute.isEnabled = isEnable
        tvUnMute.isEnabled = isEnable
        tvRecording.isEnabled = isEnable
        tvStopRecording.isEnabled = isEnable
        tvScreenshot.isEnabled = isEnable
        tvFullscreen.isEnabled = isEnable
    }

    override fun showToast(resourceID: Int) {
        showError(resourceID)
    }

    // Every call sets a new target. A new ticker starts only when the target is above the shown
    // value. Example: shown 30 and progress 60 gives 30 ticks, about 1.5 s, up to 60%. Shown 30
    // and progress 25 starts nothing, and a ticker still running sees current >= target on its
    // next tick and stops.
    override fun onProgress(progress: Int) {
        if (progress > currentConnectProgress) {
            if (updateProgressDisposable != null) {
                updateProgressDisposable!!.dispose()
            }
            // Step the shown percentage up by one every 50 ms until it reaches the target
            updateProgressDisposable = Flowable.interval(50, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        override fun accept(aLong: Long) {
                            // The target is read on every tick, so a later onProgress can raise or
                            // lower it without restarting the ticker.
                            if (currentConnectProgress >= targetConnectProgress) {
                                updateProgressDisposable?.dispose()
                            } else {
                                currentConnectProgress += 1
                                // The label is the presenter's text for this percentage, followed
                                // by the number and "%".
                                val progressText = tutkPresenter.getProgressText(currentConnectProgress)
                                tvConnectMessage.text = progressText + currentConnectProgress + "%"
                            }
                        }
                    }, object : Consumer<Throwable> {
                        // Errors are only printed, and the label keeps its last value.
                        override fun accept(throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    })
        }
        targetConnectProgress = progress
    }


    // Used by showToast, so any error the presenters report also puts the connect button back to
    // its idle text.
    private fun showError(resourceID: Int) {
        resetBtnConnect()
        ToastUtil.send(resourceID)
    }

    // This stops the loading animation only if the image is still an animation drawable, because
    // after connect it is a static frame. A progress ticker still counting would write over the
    // label, so it stops too.
    private fun resetBtnConnect(){
        updateProgressDisposable?.dispose()
        if (animLoading.drawable is AnimationDrawable) {
            (animLoading.drawable as AnimationDrawable).stop()
        }
        animLoading.visibility = View.GONE
        tvConnectMessage.visibility = View.VISIBLE
        tvConnectMessage.text = getString(R.string.click_to_connect)
    }

    // The work is wrapped in runOnUiThread because it changes views. It keeps the screen on,
    // enables the toolbar and shrinks the connect button to reveal hang-up. It then hides the
    // placeholder, starts the watermark and swaps the loading spinner for a static frame.
    override fun onConnectSucceed() {
        runOnUiThread {
            this@DeviceDetailActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            changeToolbarStatus(true)
            startConnectBtnAnim()
            hideSurfaceHolder()
            deviceDetailPresenter.showTimeWatermark()
            tvConnectMessage.visibility = View.GONE
            animLoading.visibility = View.VISIBLE
            (animLoading.drawable as AnimationDrawable).stop()
            animLoading.setImageResource(R.drawable.v_00030)
            // Stretches the static frame to fill its parent; onDisconnected shrinks it back to 24
            // dp.
            var params = animLoading.layoutParams as LinearLayout.LayoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
            animLoading.layoutParams = params
        }
    }

    // Reverses onConnectSucceed on the UI thread: screen-on off, toolbar disabled, microphone off,
    // and the button widened back. It also asks for a fresh screenshot for the placeholder, stops
    // the watermark and returns to portrait.
    override fun onDisconnected() {
        runOnUiThread {
            Log.i("mumu","ondis")
            this@DeviceDetailActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            changeToolbarStatus(false)
            // The microphone goes off with the session, and its speaking stretch ends.
            StaticData.streamOpenMIC = false
            remoteMonitorSpeakEvent?.endTimeEvent()
            remoteMonitorSpeakEvent = null
            stopConnectBtnAnim()
            deviceDetailPresenter.requestScreenshot()
            deviceDetailPresenter.stopTimeWatermark()
            var params = animLoading.layoutParams as LinearLayout.LayoutParams
            params.width = DpUtil.dpToPx(24)
            params.height = DpUtil.dpToPx(24)
            animLoading.layoutParams = params
            // The connect path removed this listener in onCheckDeviceConnectivityStarted, so it is
            // restored here for the next attempt.
            btnConnect.setOnClickListener(this@DeviceDetailActivity)
            resetBtnConnect()
            exitFullscreen()
        }
    }

    override fun updateSurfaceHolder(screenshot: Bitmap) {
        ivSurfaceHolder.setImageBitmap(screenshot)
        ivSurfaceHolder.visibility = View.VISIBLE
    }

    override fun updateWatermark(msg: String) {
        tvTimeWatermark.text = msg
    }

    // The connect button stops taking taps while a check runs, so a second tap cannot start
    // another check. The listener comes back on offline, on failure, at the end of the shrink
    // animation, or on disconnect.
    override fun onCheckDeviceConnectivityStarted() {
        animLoading.visibility = View.VISIBLE
        animLoading.setImageResource(R.drawable.loading_white_animlist)
        (animLoading.drawable as AnimationDrawable).start()
        btnConnect.setOnClickListener(null)
        // Shown as a fixed message until the first onProgress value replaces it.
        tvConnectMessage.text = "正在连接中..."
    }

    // When the device is online, both counters reset so the new attempt's label counts up from 0
    // and not from the last attempt's value.
    override fun onCheckDeviceConnectivitySuccess(isOnline: Boolean) {
        if (isOnline) {
            targetConnectProgress = 0
            currentConnectProgress = 0
            tutkPresenter.requestConnect()
        } else if (!isOnline) {
            btnConnect.setOnClickListener(this)
            resetBtnConnect()
            ToastUtil.send("设备离线，请稍后重试")
        }
    }

    // Same reset as the offline case, but without a toast.
    override fun onCheckDeviceConnectivityFailed() {
        btnConnect.setOnClickListener(this)
        resetBtnConnect()
    }

    override fun onRecordCountGet() {
        (rvDeviceFunction.adapter as DeviceDetailAdapter).notifyRecordCountChange()
    }

    // Any time the screen leaves the foreground, including when it opens records, album or
    // settings, the session is closed, so the user must connect again on return.
    override fun onStop() {
        super.onStop()
        tutkPresenter.requestClose()
    }

    // Clears the shared record filters so the next device screen starts without them, and stops
    // any ticker still running.
    override fun onDestroy() {
        super.onDestroy()
        release()
        StaticData.recordAlarmType = null
        StaticData.recordMediaType = null
        if (updateProgressDisposable != null) {
            updateProgressDisposable!!.dispose()
        }
    }

    // Detaches the render view from RenderManager, so frames stop going to this screen's surface.
    private fun release() {
        fragmentList.clear()
        deviceDetailPresenter.release()
        tutkPresenter.release()
        RenderManager.removeRenderView()
    }

    // The count is cleared and the adapter notified before the new screen opens, so the badge is
    // already gone on return. Other positions do nothing.
    override fun onFunctionClick(position: Int) {
        when (position) {
            0 -> {
                deviceDetailPresenter.clearRecordCount()
                (rvDeviceFunction.adapter as DeviceDetailAdapter).notifyRecordCountChange()
                val intent = Intent(this@DeviceDetailActivity, RecordActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
            1 -> {
                deviceDetailPresenter.clearAlbumCount()
                (rvDeviceFunction.adapter as DeviceDetailAdapter).notifyAlbumCountChange()
                val intent = Intent(this@DeviceDetailActivity, AlbumActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
        }
    }

    // Views are compared by identity. Each portrait control and its landscape twin share one
    // branch.
    override fun onClick(view: View) {
        when {
            view === btBack -> {
                finish()
            }
            view === ivToolbarRightBtn -> {
                val intent = Intent(this@DeviceDetailActivity, X301SettingActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("deviceName", tvTitle.text)
                // The settings screen reports delete or rename through onActivityResult under
                // REQUEST_CODE_DELETE_DEVICE.
                startActivityForResult(intent, REQUEST_CODE_DELETE_DEVICE)
            }
            // A mute control calls turnMuteOff and an unmute control calls turnMuteOn; their
            // comments say what each one sets.
            view === tvMute || view === ivMuteLand -> {
                turnMuteOff()
            }
            view === tvUnMute || view === ivUnMuteLand -> {
                turnMuteOn()
            }
            view === tvRecording || view === ivRecordingLand -> {
                ToastUtil.send("还不支持该功能哦")
            }
            view === tvStopRecording || view === ivStopRecordingLand -> {

            }
            view === tvScreenshot || view === ivScreenshotLand -> {
                // The screenshot is taken only after storage permission is granted, either already
                // or from the system prompt.
                requestStoragePermission()
            }
            view === tvFullscreen -> {
                setFullscreen()
            }
            view === ivExitFullscreenLand -> {
                exitFullscreen()
            }
            // While the session runs, each tap toggles StaticData.streamOpenMIC: on shows the
            // speaker animation and opens the timed event, off restores the static frame and ends
            // the event. Otherwise the tap starts the connect path through the record-audio
            // permission.
            view === btnConnect -> {
                if (TUTKContext.tutkStatus == TUTKStatus.RUNNING) {
                    if (!StaticData.streamOpenMIC){
                        StaticData.streamOpenMIC = true
                        animLoading.setImageResource(R.drawable.animlist_speaker)
                        (animLoading.drawable as AnimationDrawable).start()
                        if (remoteMonitorSpeakEvent == null) {
                            remoteMonitorSpeakEvent = FlurryUtils.createEvent().timeEvent("eventtime_remote_monitor_speak")
                        }
                    }else{
                        StaticData.streamOpenMIC = false
                        (animLoading.drawable as AnimationDrawable).stop()
                        animLoading.setImageResource(R.drawable.v_00030)
                        if (remoteMonitorSpeakEvent != null) {
                            remoteMonitorSpeakEvent?.endTimeEvent()
                            remoteMonitorSpeakEvent = null
                        }
                    }
                }else{
                    requestRecordAudioPermission()
                }
            }
            // The microphone flag is cleared at once, and the close runs 300 ms later on the UI
            // thread through the toolbar's handler.
            view === ivHangup || view === ivHangupLand -> {
                StaticData.streamOpenMIC = false
                layoutPlayToolbar.postDelayed({
                    tutkPresenter.requestClose()
                }, 300)
            }
            // Taps on the video do nothing unless streaming. Then, only when this screen requested
            // landscape, they show or hide the landscape toolbar.
            view === surfaceView -> {
                if (TUTKContext.tutkStatus != TUTKStatus.RUNNING) {
                    return
                }
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (layoutLandPlayerToolbar.visibility == View.GONE) {
                        layoutLandPlayerToolbar.visibility = View.VISIBLE
                    } else {
                        layoutLandPlayerToolbar.visibility = View.GONE
                    }
                }
            }
        }
    }

    // This sets StaticData.isMute to false and shows the tvUnMute and ivUnMuteLand controls in place
    // of the mute ones.
    private fun turnMuteOff() {
        tvUnMute.visibility = View.VISIBLE
        ivUnMuteLand.visibility = View.VISIBLE
        tvMute.visibility = View.GONE
        ivMuteLand.visibility = View.GONE
        StaticData.isMute = false
    }

    // This sets StaticData.isMute to true and swaps the same controls back.
    private fun turnMuteOn() {
        tvUnMute.visibility = View.GONE
        ivUnMuteLand.visibility = View.GONE
        tvMute.visibility = View.VISIBLE
        ivMuteLand.visibility = View.VISIBLE
        StaticData.isMute = true
    }

    private fun hideSurfaceHolder() {
        ivSurfaceHolder.visibility = View.GONE
        tvSurfaceHolder.visibility = View.GONE
    }

    private fun setFullscreen() {
        setOrientation(true)
    }

    private fun exitFullscreen() {
        setOrientation(false)
    }

    // Sets only requestedOrientation; onConfigurationChanged re-lays out the screen and window for
    // the new orientation.
    private fun setOrientation(isLandscape: Boolean) {
        requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    // The dialogs cannot be dismissed without a choice. "No" shows a toast, and the other button
    // opens this app's system details page so the permission can be turned on there.
    override fun onPermissionDenied(permission: String) {
        when (permission) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                AlertDialog.Builder(this@DeviceDetailActivity)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("请开启存储权限，\n以便截图功能正常使用")
                        .setNegativeButton("否", DialogInterface.OnClickListener { di, i -> ToastUtil.send("没有存储权限，无法截图") })
                        .setPositiveButton("设置", DialogInterface.OnClickListener { di, i ->
                            val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        })
                        .create()
                        .show()
            }
            Manifest.permission.RECORD_AUDIO -> {
                AlertDialog.Builder(this@DeviceDetailActivity)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("请开启录音权限，\n以便功能正常使用")
                        .setNegativeButton("否", DialogInterface.OnClickListener { dialog, which -> ToastUtil.send("没有录音权限，无法远程连接") })
                        .setPositiveButton("设置", DialogInterface.OnClickListener { dialog, which ->
                            val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        })
                        .create()
                        .show()

            }
        }
    }

    // Both grant routes end here: storage takes a snapshot, and record audio logs the tap and
    // starts the connectivity check.
    override fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                deviceDetailPresenter.snapshot()
            }
            Manifest.permission.RECORD_AUDIO -> {
                FlurryUtils.createEvent().event("gui_device_remotemonitor_click")
                tutkPresenter.checkDeviceConnectivity()
            }
        }
    }

    // Each request asks for one permission, so only the first result is read. An empty result, as
    // with an interrupted request, counts as denied.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_STORAGE_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    onPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            REQUEST_CODE_RECORD_AUDIO_PERMISSION ->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(Manifest.permission.RECORD_AUDIO)
                } else {
                    onPermissionDenied(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }

    // When the permission is already held, the system prompt is skipped and onPermissionGranted is
    // called directly.
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_CODE_STORAGE_PERMISSION)
        } else {
            onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun requestRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQUEST_CODE_RECORD_AUDIO_PERMISSION)
        } else {
            onPermissionGranted(Manifest.permission.RECORD_AUDIO)
        }
    }

    // Landscape hides the title bar, shows the landscape toolbar and lets the video fill the
    // screen. The snapshot popup rises to 90 dp from the bottom, and the landscape hang-up
    // replaces the portrait one. Portrait reverses all of this.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setWindow(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.visibility = View.GONE
            layoutLandPlayerToolbar.visibility = View.VISIBLE
            val params = surfaceViewParent.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            surfaceViewParent.layoutParams = params
            val popupParams = layoutSnapshotPopup.layoutParams as FrameLayout.LayoutParams
            popupParams.bottomMargin = DpUtil.dpToPx(90)
            layoutSnapshotPopup.layoutParams = popupParams
            ivHangupLand.visibility = View.VISIBLE
            ivHangup.visibility = View.INVISIBLE
        } else {
            toolbar.visibility = View.VISIBLE
            layoutLandPlayerToolbar.visibility = View.GONE
            val params = surfaceViewParent.layoutParams as ConstraintLayout.LayoutParams
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // A height of 0 in ConstraintLayout means match constraints, so the layout's own
            // constraints size the video in portrait.
            params.height = DpUtil.dpToPx(0)
            surfaceViewParent.layoutParams = params
            val popupParams = layoutSnapshotPopup.layoutParams as FrameLayout.LayoutParams
            popupParams.bottomMargin = DpUtil.dpToPx(15)
            layoutSnapshotPopup.layoutParams = popupParams
            ivHangupLand.visibility = View.INVISIBLE
            ivHangup.visibility = View.VISIBLE
        }
    }

    // The window is fullscreen only in landscape.
    private fun setWindow(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    // On the UI thread, shows a rounded, center-cropped thumbnail that slides in and hides itself
    // after 3000 ms. A tap hides it and opens the saved file.
    override fun onSnapshotSuccess(snapshot: Bitmap, filePath: String) {
        runOnUiThread {
            // Hiding first restarts the slide-in when a popup from an earlier snapshot is still
            // showing.
            layoutSnapshotPopup.visibility = View.GONE
            GlideApp.with(this@DeviceDetailActivity)
                    .load(snapshot)
                    .apply(RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(DpUtil.dpToPx(6)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.test)
                    .into(ivPopupSnapShot)
            layoutSnapshotPopup.startAnimation(AnimationUtils.loadAnimation(this@DeviceDetailActivity, R.anim.anim_snap_shot_in))
            layoutSnapshotPopup.visibility = View.VISIBLE
            layoutSnapshotPopup.postDelayed({
                // The visibility check lets the timer and a tap each hide the popup only once,
                // whichever comes first.
                if (layoutSnapshotPopup.visibility == View.VISIBLE) {
                    layoutSnapshotPopup.startAnimation(
                            AnimationUtils.loadAnimation(this@DeviceDetailActivity, R.anim.anim_snap_shot_out))
                    layoutSnapshotPopup.visibility = View.GONE
                }
            }, 3000)
            // Set again for every snapshot, so a tap always opens the newest file.
            ivPopupSnapShot.setOnClickListener {
                if (layoutSnapshotPopup.visibility == View.VISIBLE) {
                    layoutSnapshotPopup.startAnimation(
                            AnimationUtils.loadAnimation(this@DeviceDetailActivity, R.anim.anim_snap_shot_out))
                    layoutSnapshotPopup.visibility = View.GONE
                }
                val intent = Intent(this@DeviceDetailActivity, AlbumImageActivity::class.java)
                intent.putExtra("path", filePath)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
            (rvDeviceFunction.adapter as DeviceDetailAdapter).notifyAlbumCountChange()
        }

    }

    override fun onSnapshotFail() {
        ToastUtil.send("截图失败")
    }

    // Any orientation other than portrait is treated as fullscreen. Back first returns to
    // portrait, and only a second back leaves.
    override fun onBackPressed() {
        if(requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            exitFullscreen()
            return
        }
        super.onBackPressed()
    }

    // A delete result passes RESULT_OK to the caller and closes this screen. Otherwise a non-empty
    // new name replaces the title. This request code returns early, so only other codes reach
    // super.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQUEST_CODE_DELETE_DEVICE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getBooleanExtra("delete", false)) {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } else if (!TextUtils.isEmpty(data.getStringExtra("name"))) {
                        tvTitle.text = data.getStringExtra("name")
                    }
                }
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Uses measured widths, so the views must already be laid out. Example: with a 300 px button,
    // a 48 px hang-up icon and 15 dp of 45 px, the width animates from 300 to 207 over 500 ms.
    private fun startConnectBtnAnim() {
        if (!isHangupBtnShow) {
            val animator = ValueAnimator.ofInt(btnConnect.measuredWidth,
                    btnConnect.measuredWidth - ivHangup.measuredWidth - DpUtil.dpToPx(15))
            animator.addUpdateListener { valueAnimator ->
                val layoutParams = btnConnect.layoutParams
                layoutParams.width = valueAnimator.animatedValue as Int
                btnConnect.layoutParams = layoutParams
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The connect button's listener comes back only when the shrink ends, so the
                    // button cannot be tapped mid-animation.
                    btnConnect.setOnClickListener(this@DeviceDetailActivity)
                    isHangupBtnShow = true
                }
            })
            animator.duration = 500
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }

    // The exact reverse of startConnectBtnAnim: it adds back the hang-up width plus 15 dp over 500
    // ms.
    private fun stopConnectBtnAnim() {
        if (isHangupBtnShow) {
            val animator = ValueAnimator.ofInt(btnConnect.measuredWidth,
                    btnConnect.measuredWidth + ivHangup.measuredWidth + DpUtil.dpToPx(15))
            animator.addUpdateListener { valueAnimator ->
                val layoutParams = btnConnect.layoutParams
                layoutParams.width = valueAnimator.animatedValue as Int
                btnConnect.layoutParams = layoutParams
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isHangupBtnShow = false
                }
            })
            animator.duration = 500
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }

    // Refreshes the album badge every time the screen returns to the foreground.
    override fun onResume() {
        super.onResume()
        (rvDeviceFunction.adapter as DeviceDetailAdapter).notifyAlbumCountChange()
    }

    override fun onConnecting() {

    }

    // The two permission codes differ, so onRequestPermissionsResult can tell the requests apart.
    // The delete code is public and is the request code for the settings screen.
    companion object {
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1001
        private const val REQUEST_CODE_RECORD_AUDIO_PERMISSION = 1002
        const val REQUEST_CODE_DELETE_DEVICE = 0
    }
}
