/*
 * Shows the About screen with the installed version name and rows for back, update check, user
 * agreement and privacy policy. Each click is logged through FlurryUtils. Back, agreement and
 * privacy clicks are handled here, the last two by opening WebViewActivity with a title and URL
 * extra. The update check goes to AboutPresenter, which holds this activity as its AboutView and
 * is released in onDestroy.
 */
package com.bravofen.dunmi.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bravofen.dunmi.FlurryTag.GUI_ABOUT_CHECK_UPDATE_CLICK
import com.bravofen.dunmi.FlurryTag.GUI_ABOUT_PRIVACYTERM_CLICK
import com.bravofen.dunmi.FlurryTag.GUI_ABOUT_USERTERM_CLICK
import com.bravofen.dunmi.MainApplication
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.AboutView
import com.bravofen.dunmi.presenter.AboutPresenter
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.ToastUtil
import com.bravofen.dunmi.view.UpdateDialog

/**
 * 关于 Activity
 */

class AboutActivity : BaseActivity(), View.OnClickListener, AboutView {

    private lateinit var presenter: AboutPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // This is created before the click listeners are set below, since the tvUpdate branch of
        // onClick dereferences this lateinit field.
        presenter = AboutPresenter(this)
        findViewById<TextView>(R.id.tvTitle).text = "关于"
        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        // The version resource is a format string, and String.format fills its placeholder with
        // versionName from the installed package info.
        findViewById<TextView>(R.id.tvVersion).text = String.format(getString(R.string.version), packageManager.getPackageInfo(packageName, 0).versionName)
        findViewById<TextView>(R.id.tvUpdate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUserAgreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter made in onCreate; this is the last call made on it here.
        presenter.release()
    }

    override fun showPrivacyPolicy() {
        val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
        intent.putExtra("title", "隐私条例")
        // The URL is apiurl plus a relative path, so apiurl must end with a slash for the two to
        // join correctly.
        intent.putExtra("url", MainApplication.apiurl + "v1/instruction/privacy")
        startActivity(intent)
    }


    override fun showUserAgreement() {
        val intent = Intent(this@AboutActivity, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", MainApplication.apiurl + "v1/instruction/agreement")
        startActivity(intent)
    }

    override fun getUpdateInfoError() {
        ToastUtil.send("检查更新失败，请重试！", Gravity.BOTTOM, 0, 200)
    }

    override fun showAppVersionUpToDate() {
        ToastUtil.send("已是最新版本", Gravity.BOTTOM, 0, 200)
    }

    /**
     * A new dialog is built on each call, and infoData and downloadUrl are handed straight to it.
     */
    override fun showAppUpdateDialog(infoData: String, downloadUrl: String) {
        val updateDialog = UpdateDialog(this)
        updateDialog.setUpdateData(infoData, downloadUrl)
        updateDialog.show()
    }

    /**
     * Each branch calls findViewById again and compares the result with v. A view that matches no
     * branch does nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<ImageView>(R.id.btBack) -> finish()
            findViewById<TextView>(R.id.tvUpdate) -> {
                FlurryUtils.createEvent().event(GUI_ABOUT_CHECK_UPDATE_CLICK)
                // The installed package's versionCode is passed to the presenter for the update
                // check.
                presenter.checkUpdate(packageManager.getPackageInfo(packageName, 0).versionCode)
            }
            findViewById<TextView>(R.id.tvUserAgreement) -> {
                FlurryUtils.createEvent().event(GUI_ABOUT_USERTERM_CLICK)
                showUserAgreement()
            }
            findViewById<TextView>(R.id.tvPrivacy) -> {
                FlurryUtils.createEvent().event(GUI_ABOUT_PRIVACYTERM_CLICK)
                showPrivacyPolicy()
            }
        }
    }

}
