/*
 * Scans a QR code with the camera, passes the decoded text to AddDevicePresenter and shows the
 * presenter's progress through the AddDeviceView callbacks. Camera permission is checked on every
 * onStart. Each grant puts a new QRCodeReaderView behind the other views in the root layout, and
 * onStop stops that camera. isHandleQRCode is set while a code is being handled, and it keeps
 * ivBack and the back key from closing the screen. After an invalid code, a failure or a hidden
 * overlay, decoding starts again 2000 ms later. The caller gets RESULT_OK on a successful bind and
 * RESULT_CANCELED on close.
 */
package com.bravofen.dunmi.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.AddDeviceView
import com.bravofen.dunmi.presenter.AddDevicePresenter
import com.bravofen.dunmi.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_add_device.*

class AddDeviceActivity : BaseActivity(), View.OnClickListener, AddDeviceView {

    companion object {
        private const val TAG = "AddDeviceActivity"

        /**
         * Used to match the camera request in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSION = 1001

        /**
         * Milliseconds, passed to setAutofocusInterval.
         */
        private const val AUTOFOCUS_TIME = 1500L
    }

    private lateinit var presenter: AddDevicePresenter

    // Set to true by showLoadingView. It goes back to false in showQRCodeInvalid, onBindFail and
    // hideLoadingView.
    private var isHandleQRCode = false

    // Null until camera permission is granted, so the enable and disable calls do nothing before
    // that.
    private var qrcodeView: QRCodeReaderView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_add_device)

        presenter = AddDevicePresenter(this)

        ivBack.setOnClickListener(this)

        // A tap on the overlay only hides it. Unlike onBackPressed, it does not call
        // presenter.cancelAPIRequest.
        loadingLayout.setOnClickListener(this)

        tvSetupVideo.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Opens WebViewActivity and passes the page through its "title" and "url" extras.
        tvSetupVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@AddDeviceActivity, WebViewActivity::class.java)
                intent.putExtra("title", "安装教程")
                intent.putExtra("url", "https://static.video-host.example/x301/345.mp4")
                startActivity(intent)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                // The back icon does nothing while a scanned code is being handled.
                if (!isHandleQRCode) {
                    closeActivity()
                }
            }
            R.id.loadingLayout -> {
                hideLoadingView()
            }
        }
    }

    override fun showLoadingView() {
        tvToast.text = "正在添加设备..."
        tvToast.setTextColor(ContextCompat.getColor(this, R.color.custom_black))
        animToast.visibility = View.VISIBLE
        loadingLayout.visibility = View.VISIBLE
        (animToast.drawable as AnimationDrawable).start()
        isHandleQRCode = true
    }

    override fun showQRCodeInvalid() {
        ToastUtil.send("不支持的绑定二维码，请重试")
        (animToast.drawable as AnimationDrawable).stop()
        animToast.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        isHandleQRCode = false

        // The runnable is posted on tvToast, so it runs on the main thread 2000 ms after the
        // overlay closes.
        tvToast.postDelayed({ enableQRDecoding() }, 2000)
    }

    // The overlay is left visible and the activity finishes, returning RESULT_OK with an empty
    // intent.
    override fun onBindSuccess() {
        tvToast.text = "绑定设备成功"
        (animToast.drawable as AnimationDrawable).stop()
        animToast.visibility = View.GONE
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Closes the overlay the same way as showQRCodeInvalid, but shows no toast.
    override fun onBindFail() {
        (animToast.drawable as AnimationDrawable).stop()
        animToast.visibility = View.GONE
        loadingLayout.visibility = View.GONE
        isHandleQRCode = false

        tvToast.postDelayed({ enableQRDecoding() }, 2000)
    }

    override fun hideLoadingView() {
        (animToast.drawable as AnimationDrawable).stop()
        // animToast keeps its current visibility here; only the overlay is hidden.
        loadingLayout.visibility = View.GONE

        tvToast.postDelayed({ enableQRDecoding() }, 2000)
        isHandleQRCode = false
    }

    override fun closeActivity() {
        val intent = Intent()
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun disableQRDecoding() {
        qrcodeView?.setQRDecodingEnabled(false)
    }

    override fun enableQRDecoding() {
        qrcodeView?.setQRDecodingEnabled(true)
    }

    override fun onStart() {
        super.onStart()
        // Checking on every start means that, once the user grants the permission in system
        // settings and comes back, the camera view is created.
        requestCameraPermission()
    }

    override fun onPermissionGranted(permission: String) {
        // The camera view of an earlier start gives way to the new one.
        qrcodeView?.let { findViewById<ConstraintLayout>(R.id.addDeviceRootLayout).removeView(it) }
        qrcodeView = QRCodeReaderView(this)

        qrcodeView?.apply {
            // Index 0 puts the camera view under every other child of the root layout.
            this@AddDeviceActivity.findViewById<ConstraintLayout>(R.id.addDeviceRootLayout).addView(this, 0, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            setOnQRCodeReadListener(object : QRCodeReaderView.OnQRCodeReadListener {
                override fun onQRCodeRead(text: String?, points: Array<out PointF>?) {
                    Log.i(TAG, "kiki onQRCodeRead ${text}")

                    // Each decoded text goes straight to the presenter.
                    presenter.checkQRCode(text!!)
                }
            })

            setAutofocusInterval(AUTOFOCUS_TIME)
            setTorchEnabled(true)

            setBackCamera()

            // The camera starts as soon as the view is attached; onStop is where it stops.
            startCamera()
        }
    }

    override fun onPermissionDenied(permission: String) {
        // The dialog cannot be cancelled. "否" only shows a toast and leaves the screen open
        // without a camera. The other button opens this app's details page in system settings.
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("请开启摄像头权限，\n以便功能正常使用")
                .setNegativeButton("否", { p0, p1 ->
                    ToastUtil.send("没有摄像头权限，无法扫码")
                })
                .setPositiveButton("设置") { _, _ ->
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", this@AddDeviceActivity.packageName, null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@AddDeviceActivity.startActivity(intent)
                }.create().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_CAMERA_PERMISSION -> {
                // An empty grantResults array, which happens when the request is interrupted, is
                // treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted(Manifest.permission.CAMERA)
                } else {
                    onPermissionDenied(Manifest.permission.CAMERA)
                }
            }
        }
    }

    // If the permission is already held, no request is made and onPermissionGranted runs at once.
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                        this@AddDeviceActivity,
                        Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CODE_CAMERA_PERMISSION)
        } else {
            onPermissionGranted(Manifest.permission.CAMERA)
        }
    }

    override fun onStop() {
        super.onStop()
        // The view stays attached after this; the next grant in onPermissionGranted removes and
        // replaces it.
        qrcodeView?.stopCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onBackPressed() {
        // If the overlay is visible, the back key cancels the pending request and hides the
        // overlay. Otherwise it closes the screen only when no code is being handled, and does
        // nothing in any other case.
        if (loadingLayout.visibility == View.VISIBLE) {
            presenter.cancelAPIRequest()
            hideLoadingView()
        } else if (!isHandleQRCode) {
            closeActivity()
        }
    }
}
