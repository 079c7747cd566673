/*
 * Signs the user in with a phone number and a captcha. Text watchers on the two input fields
 * re-run the checks that enable the captcha and login buttons, and PatternUtils decides what
 * counts as valid. Button taps pass the typed values to UserManagerPresenter, which drives the
 * screen back through the LoginView methods: the loading overlay, the captcha button's text and
 * state, and showMainUI on success. The two agreement links open WebViewActivity on pages under
 * MainApplication.apiurl. Back either cancels a running request or needs a second press to leave.
 */
package com.bravofen.dunmi.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.bravofen.dunmi.MainApplication
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.LoginView
import com.bravofen.dunmi.presenter.UserManagerPresenter
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.KeyboardUtils
import com.bravofen.dunmi.utils.PatternUtils
import com.bravofen.dunmi.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_login.*

/**
 * 登录界面
 */
class LoginActivity : BaseActivity(), LoginView, View.OnClickListener {

    // Request code checked in onActivityResult; a RESULT_OK reply under it closes this screen.
    companion object {
        const val REQUEST_CODE_REGISTER = 0
    }

    private lateinit var presenter: UserManagerPresenter
    // Epoch millis of the last back press that showed the quit toast; it starts at 0, so the first
    // press always shows the toast.
    private var onBackPressedTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        presenter = UserManagerPresenter(this)

        initView()
    }

    private fun initView() {
        btnGetCaptcha.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        tvUserAgreement.setOnClickListener(this)
        tvPrivacy.setOnClickListener(this)

        // A phone edit can change both buttons, while a captcha edit changes only the login
        // button.
        etTelephone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkCaptchaBtn()
                checkLoginBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etCaptcha.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkLoginBtn()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Focus changes also re-run the login check, so the button state is refreshed when the
        // captcha field is entered or left.
        etCaptcha.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                checkLoginBtn()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        etTelephone.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // This reads the latest Intent of the screen, so on every resume a non-empty "mobile"
        // extra overwrites whatever was typed.
        val mobile = intent.getStringExtra("mobile")
        if (!TextUtils.isEmpty(mobile)) {
            etTelephone.setText(mobile)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnGetCaptcha -> {
                // The number is sent as typed; checkCaptchaBtn keeps this button disabled while
                // the number fails PatternUtils.isTelephone.
                presenter.getCaptcha(etTelephone.text.toString(), BravoFenAPI.CAPTCHA_TYPE_NEW_LOGIN)
            }

            R.id.btnLogin -> {
                KeyboardUtils.hideKeyboard(v)
                presenter.login(etTelephone.text.toString(), etCaptcha.text.toString())
            }

            R.id.tvUserAgreement -> {
                FlurryUtils.createEvent()
                    .event("gui_login_userterm_click")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", "用户协议")
                // The page address is the base API url with a fixed path appended.
                intent.putExtra("url", MainApplication.apiurl + "v1/instruction/agreement")
                startActivity(intent)
            }

            R.id.tvPrivacy -> {
                FlurryUtils.createEvent()
                    .event("gui_login_privacyterm_click")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("title", "隐私条例")
                intent.putExtra("url", MainApplication.apiurl + "v1/instruction/privacy")
                startActivity(intent)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_REGISTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun hideLoadingView() {
        // This cast expects the image to hold an AnimationDrawable; the animation is stopped
        // before the overlay is hidden.
        val drawable = ivLoadingAnim.drawable as AnimationDrawable
        drawable.stop()
        loadingView.visibility = View.INVISIBLE
    }

    override fun showLoadingView() {
        loadingView.visibility = View.VISIBLE
        val drawable = ivLoadingAnim.drawable as AnimationDrawable
        drawable.start()
    }

    // The presenter sets this text; this screen never writes it itself.
    override fun setCaptchaBtnText(text: String) {
        btnGetCaptcha.text = text
    }

    // Runs on every phone edit and when the presenter calls it: a valid number enables the captcha
    // button, and anything else disables it, an empty field included.
    override fun checkCaptchaBtn() {
        if (PatternUtils.isTelephone(etTelephone.text.toString())) {
            enableCaptchaBtn()
        } else {
            disableCaptchaBtn()
        }
    }

    override fun enableCaptchaBtn() {
        btnGetCaptcha.isEnabled = true
        btnGetCaptcha.setBackgroundResource(R.drawable.sp_tv_get_captcha)

    }

    override fun disableCaptchaBtn() {
        btnGetCaptcha.isEnabled = false
        btnGetCaptcha.setBackgroundResource(R.drawable.sp_tv_get_captcha_disable)
    }

    // Both fields must pass their PatternUtils checks; a valid number with an empty captcha, for
    // example, leaves login disabled.
    override fun checkLoginBtn() {
        if (PatternUtils.isTelephone(etTelephone.text.toString())
            && PatternUtils.isCaptcha(etCaptcha.text.toString())
        ) {
            enableLoginBtn()
        } else {
            disableLoginBtn()
        }
    }

    override fun enableLoginBtn() {
        btnLogin.isEnabled = true
        btnLogin.setBackgroundResource(R.drawable.selector_login_btn)
    }

    override fun disableLoginBtn() {
        btnLogin.isEnabled = false
        btnLogin.setBackgroundResource(R.drawable.sp_login_btn_disable)
    }

    // This screen finishes after starting MainActivity, so pressing back there does not return
    // here.
    override fun showMainUI() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The key here is "telephone", not "mobile". setIntent makes the onResume after this read
        // the new Intent.
        setIntent(intent)
        val telephone = intent?.getStringExtra("telephone")
        if (!TextUtils.isEmpty(telephone)) {
            etTelephone.setText(telephone)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onBackPressed() {
        // While the loading overlay shows, back cancels the running request and hides the overlay
        // instead of leaving the screen.
        if (loadingView.visibility == View.VISIBLE) {
            presenter.cancelAPIRequest()
            hideLoadingView()
            return
        }

        // A press more than 2000 ms after the recorded one shows the toast and restarts the
        // window. Presses at 10,000 and 11,500 ms finish the screen, but presses at 10,000 and
        // 12,500 ms only show the toast again.
        if (System.currentTimeMillis() - onBackPressedTime > 2000) {
            ToastUtil.send(R.string.double_click_back_to_quit)
            onBackPressedTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }
}
