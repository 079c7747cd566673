/*
 * Base class for the other activities. It makes the status bar transparent with content drawn
 * beneath it, and uses dark status-bar icons on API 23 and above. It creates a LoadingDialog for
 * each activity. It also times how long each page is visible: FlurryUtils starts an event in
 * onResume, and onPause ends it.
 */
package com.bravofen.dunmi.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.bravofen.dunmi.R
import com.bravofen.dunmi.utils.FlurryEvent
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.view.LoadingDialog

open class BaseActivity: AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    private var guiPageTimeEvent: FlurryEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 清除状态栏透明的flag

        // Assigning here replaces any earlier flags, so content lays out under the status bar.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // 由窗口绘制系统栏背景

        window.statusBarColor = Color.TRANSPARENT // 沉浸式状态栏

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 状态栏字体设为深色
            // The OR keeps the two layout flags set above and adds the dark-icon flag.
            window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // The dialog is created only here, so showLoading and hideLoading called before onCreate
        // do nothing.
        loadingDialog = LoadingDialog(this)
    }

    /**
     * loading控制
     */
    fun showLoading(text: String = getString(R.string.loading)) {
        loadingDialog?.showLoading(text)
    }

    fun showLoading(@StringRes stringRes: Int) {
        showLoading(getString(stringRes))
    }

    fun hideLoading() {
        loadingDialog?.apply {
            // Hides the dialog only if it is currently showing.
            if (isShowing) {
                loadingDialog?.hideLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Both values are non-null only when this activity was started for a result. After a plain
        // startActivity, "from" becomes "null null".
        val from = callingPackage ?: "null"
        val fromActivity = callingActivity ?: "null"

        // simpleName is empty for anonymous classes; "null" is used in that case.
        val name = with(this.javaClass.simpleName) {
            if (isEmpty()) "null" else this
        }

        // A new event is made on every resume and replaces the previous reference.
        guiPageTimeEvent = FlurryUtils.createEvent()
                .params("name", name)
                .params("from", "$from $fromActivity")
                .timeEvent("guipagetime")
    }

    override fun onPause() {
        super.onPause()

        // Ends the event started in the matching onResume.
        guiPageTimeEvent?.endTimeEvent()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes any dialog still showing when the activity is destroyed.
        hideLoading()
    }
}
