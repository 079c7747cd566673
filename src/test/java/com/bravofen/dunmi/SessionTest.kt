/*
 * Covers login, logout and the stored session through the real screens against the stub server.
 * The session property reads the user record from Realm on each access, so assertions see what the
 * app last wrote; an empty token means logged out. Tests that ask for a code use a fresh number
 * from AppDriver.newPhone. app.smsCode reads the code the stub sent to that number.
 */
package com.bravofen.dunmi

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.dbmodel.UserInfo
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.proto.CaptchaRequest
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val app = AppDriver()
    private val session get() = UserInfoDataSourceImpl().getUserInfoFromRealm()

    @After
    fun tearDown() = app.closeAll()

    @Test
    fun aStoredSessionOpensTheTabsAndAsksForStorage() {
        app.login()
        // Closing every screen and relaunching MainActivity checks that a stored session skips
        // login.
        app.closeAll()
        val main = app.launch(MainActivity::class.java)
        assertTrue(main.findViewById<TextView>(R.id.bt_device).isShown)
        assertTrue(main.findViewById<TextView>(R.id.bt_settings).isShown)
        assertTrue(app.waitFor { main.findViewById<TextView>(R.id.tvSubtitle)?.isShown == true })
        // The only permission the main screen asks for on start is external storage write.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        // An interrupted request answers with no results: the screen asks again through the settings.
        main.onRequestPermissionsResult(shadowOf(main).lastRequestedPermission.requestCode, arrayOf(), IntArray(0))
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aValidPhoneGetsACodeAndTheCountdown() {
        app.launch(LoginActivity::class.java)
        val phone = AppDriver.newPhone()
        app.view<EditText>(R.id.etTelephone).setText(phone)
        val button = app.view<TextView>(R.id.btnGetCaptcha)
        assertTrue(button.isEnabled)
        app.click(R.id.btnGetCaptcha)
        // smsCode throws until the stub holds a code for this phone, hence runCatching.
        assertTrue(app.waitFor { runCatching { app.smsCode(phone) }.isSuccess })
        // Within 3 s the button text ends with the seconds suffix, and the button stays disabled
        // while counting.
        assertTrue(app.waitFor(3000) { button.text.endsWith("秒") })
        assertFalse(button.isEnabled)
    }

    @Test
    fun anInvalidPhoneIsRefusedWithoutACall() {
        app.launch(LoginActivity::class.java)
        app.view<EditText>(R.id.etTelephone).setText("1234567")
        // Seven digits fail the phone pattern, so the code button stays disabled.
        assertFalse(app.view<TextView>(R.id.btnGetCaptcha).isEnabled)
        app.view<EditText>(R.id.etCaptcha).setText("123456")
        // Login stays disabled even with a six-digit code, because the phone is invalid.
        assertFalse(app.view<TextView>(R.id.btnLogin).isEnabled)
    }

    @Test
    fun aRefusedCodeRequestShowsTheServerMessage() {
        val phone = AppDriver.newPhone()
        // Another phone asked the server for this number's code a moment ago.
        val body = CaptchaRequest.newBuilder().setRegisterMode("2").setMobile(phone).build().toByteArray()
        // A plain client with no app interceptors makes the earlier request; the response is
        // closed, since only its effect on the server matters.
        OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl() + "v1/app/user/captcha")
            .post(RequestBody.create(MediaType.parse("application/x-protobuf"), body)).build()).execute().close()
        app.launch(LoginActivity::class.java)
        app.view<EditText>(R.id.etTelephone).setText(phone)
        app.click(R.id.btnGetCaptcha)
        assertTrue(app.waitFor { app.toast()?.startsWith("您发送验证码频率过高") == true })
    }

    @Test
    fun loginStoresTheSessionAndOpensTheMainScreen() {
        val phone = app.login()
        assertEquals(phone, session.telephone)
        assertTrue(session.token.isNotEmpty() && session.userId.isNotEmpty())
    }

    @Test
    fun aWrongCodeShowsTheServerErrorAndStays() {
        app.launch(LoginActivity::class.java)
        val phone = AppDriver.newPhone()
        app.view<EditText>(R.id.etTelephone).setText(phone)
        app.click(R.id.btnGetCaptcha)
        assertTrue(app.waitFor { runCatching { app.smsCode(phone) }.isSuccess })
        // Any code other than the real one will do; when the real one is 000000, 111111 is used
        // instead.
        val wrong = if (app.smsCode(phone) == "000000") "111111" else "000000"
        app.view<EditText>(R.id.etCaptcha).setText(wrong)
        app.click(R.id.btnLogin)
        assertTrue(app.waitFor { app.toast() == "验证码错误，请重试" })
        assertTrue(app.current is LoginActivity)
        // A refused login leaves no token stored.
        assertEquals("", session.token)
    }

    @Test
    fun logoutFromSettingsEndsTheSession() {
        app.login()
        app.click(R.id.bt_settings)
        app.click(R.id.tvLogout)
        assertTrue(app.waitFor { app.current is LoginActivity })
        assertEquals("", session.token)
    }

    @Test
    fun aCallAnswered11006LogsOut() {
        // The stored token is one the stub rejects, so the first call answers 11006 and the app
        // returns to LoginActivity with the token cleared.
        UserInfoDataSourceImpl().setUserInfoToRealm(UserInfo(0, "13800000000", "not-a-token", "u0"))
        app.launch(MainActivity::class.java)
        assertTrue(app.waitFor { app.current is LoginActivity })
        assertEquals("", session.token)
    }

    @Test
    fun settingsShowsTheProfile() {
        val phone = app.login()
        app.click(R.id.bt_settings)
        assertTrue(app.waitFor { app.view<TextView>(R.id.tvPhone).text.toString() == phone })
        // The default username is "User " plus the last four digits of the phone.
        assertEquals("User " + phone.takeLast(4), app.view<TextView>(R.id.tvUsername).text.toString())
    }
}
