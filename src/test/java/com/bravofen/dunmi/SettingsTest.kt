/*
 * Exercises the Settings tab: push switches and the do-not-disturb period stored on the server,
 * the presenter's status mapping, the About screen's update check and pages, the web page screen
 * and the feedback dialog. switches fixes the order main, sound, vibrate, do-not-disturb, and
 * shown reads them into the list every push assertion compares. open walks from the main screen to
 * a settings entry. openPushSettings also waits for the period text, which appears once the
 * settings have loaded from the server. toggle returns only after a switch has changed and no
 * dialog is showing, that is, once the server has answered.
 */
package com.bravofen.dunmi

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bravofen.dunmi.activity.AboutActivity
import com.bravofen.dunmi.activity.DNDPeriodActivity
import com.bravofen.dunmi.activity.PushSettingActivity
import com.bravofen.dunmi.activity.WebViewActivity
import com.bravofen.dunmi.bean.PushSettingsBean
import com.bravofen.dunmi.contract.view.AboutView
import com.bravofen.dunmi.contract.view.PushSettingsView
import com.bravofen.dunmi.presenter.AboutPresenter
import com.bravofen.dunmi.presenter.PushSettingPresenter
import com.bravofen.dunmi.proto.PushSettingRequest
import com.bravofen.dunmi.proto.PushSettingResponse.Status.CLOSE
import com.bravofen.dunmi.proto.PushSettingResponse.Status.OPEN
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.view.AppleSwitchButton
import com.bravofen.dunmi.view.FeedbackDialog
import com.bravofen.dunmi.view.UpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    private fun text(id: Int) = app.view<TextView>(id).text.toString()
    private val switches = listOf(R.id.aBtnMain, R.id.aBtnSound, R.id.aBtnVibrate, R.id.aBtnDND)
    private fun shown() = switches.map { app.view<AppleSwitchButton>(it).isChecked() }

    /** From the main screen, opens the Settings tab's entry [id] and waits for [screen]. */
    private fun open(id: Int, screen: Class<*>) {
        app.click(R.id.bt_settings)
        app.click(id)
        // check throws IllegalStateException if the screen never appears, which fails the test
        // before any later step runs.
        check(app.waitFor { screen.isInstance(app.current) })
    }

    private fun openPushSettings() {
        open(R.id.layoutPushSetting, PushSettingActivity::class.java)
        check(app.waitFor { text(R.id.tvDNDPeriod).isNotEmpty() })
    }

    /** Taps the row [row], waits for the server's answer and returns what the switches show. */
    private fun toggle(row: Int): List<Boolean> {
        val before = shown()
        app.click(row)
        // Waiting for both a changed switch and a hidden dialog means the put request has
        // finished, not just that the tap registered.
        assertTrue(app.waitFor { shown() != before && !ShadowDialog.getLatestDialog().isShowing })
        return shown()
    }

    @Test
    fun eachPushSwitchIsKeptByTheServer() {
        app.login()
        openPushSettings()
        // The stub starts with main, sound and vibrate on, do-not-disturb off, and the period
        // 22:00-07:00.
        assertEquals(listOf(true, true, true, false), shown())
        assertEquals("22:00-07:00", text(R.id.tvDNDPeriod))
        // Each tap flips only its own switch: sound off, then vibrate off, then do-not-disturb on.
        assertEquals(listOf(true, false, true, false), toggle(R.id.layoutSoundSwitch))
        assertEquals(listOf(true, false, false, false), toggle(R.id.layoutVibrateSwitch))
        assertEquals(listOf(true, false, false, true), toggle(R.id.layoutDNDSwitch))
        // Turning main off changes only main; do-not-disturb stays on.
        assertEquals(listOf(false, false, false, true), toggle(R.id.layoutMainSwitch))
        // With push off the other rows don't respond.
        assertFalse(app.view<View>(R.id.layoutSoundSwitch).hasOnClickListeners())
        app.click(R.id.btBack)
        openPushSettings()
        // Reopening the screen reads the same states back from the server.
        assertEquals(listOf(false, false, false, true), shown())
        // Turning main on again restores the other rows' click listeners.
        assertEquals(listOf(true, false, false, true), toggle(R.id.layoutMainSwitch))
        assertTrue(app.view<View>(R.id.layoutSoundSwitch).hasOnClickListeners())
    }

    /** Picks [hour]:[minute] in the time picker that the row [row] opens. */
    private fun pick(row: Int, hour: Int, minute: Int) {
        app.click(row)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime sets the picker's values, and the positive button delivers them to the row.
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.follow()
    }

    private fun openPeriod() {
        openPushSettings()
        app.click(R.id.layoutDNDPeriod)
        // The wait covers the start time loaded from the stored settings as well as the screen
        // itself.
        check(app.waitFor { app.current is DNDPeriodActivity && text(R.id.tvStartTime) == "22:00" })
    }

    @Test
    fun theDoNotDisturbPeriodIsSetThroughTheServer() {
        app.login()
        openPeriod()
        assertEquals("07:00", text(R.id.tvEndTime))
        pick(R.id.layoutStartTime, 9, 5)
        pick(R.id.layoutEndTime, 21, 40)
        // The toolbar's right button saves the period and returns to push settings showing it.
        app.click(R.id.tvToolbarRightBtn)
        assertTrue(app.waitFor { app.current is PushSettingActivity && text(R.id.tvDNDPeriod) == "09:05-21:40" })
        app.click(R.id.btBack)
        openPushSettings()
        assertEquals("09:05-21:40", text(R.id.tvDNDPeriod))
    }

    @Test
    fun aPeriodThatStartsWhenItEndsIsRefused() {
        app.login()
        openPeriod()
        // A start of 07:00 equals the current end, so it is refused with a toast and the start
        // stays 22:00.
        pick(R.id.layoutStartTime, 7, 0)
        assertTrue(app.waitFor { app.toast() == "The start and end time can't be the same" })
        assertEquals("22:00", text(R.id.tvStartTime))
        // Likewise an end of 22:00 equals the start and is refused, so the end stays 07:00.
        pick(R.id.layoutEndTime, 22, 0)
        assertEquals("07:00", text(R.id.tvEndTime))
    }

    /** A PushSettingsView that keeps what the presenter hands it. */
    private class Settings : PushSettingsView {
        /**
         * bean stays null until getSettings delivers; saved becomes true once changeSetting's
         * request finishes.
         */
        var bean: PushSettingsBean? = null
        var saved = false
        override fun onGetSettingsStarted() {}
        override fun onGetSettingsFinished(pushSettingsBean: PushSettingsBean) { bean = pushSettingsBean }
        override fun onGetSettingsFailed() {}
        override fun onSetSettingsStarted() {}
        override fun onSetSettingsFinished() { saved = true }
        override fun onSetSettingsFailed() {}
    }

    @Test
    fun switchesGoOutAsOpenOrCloseAndOnlyOpenReadsAsOn() {
        app.login()
        val view = Settings()
        val presenter = PushSettingPresenter(view)
        // The four Booleans go out in the order checked below: main false, do-not-disturb true,
        // vibrate false, sound true, followed by the two Long values.
        presenter.changeSetting(false, true, false, true, 1000L, 2000L)
        assertTrue(app.waitFor { view.saved })
        // The value is read back straight through the API, bypassing the presenter, to see what
        // the server stored.
        val kept = BravoFenAPI.api.getPushSetting().blockingFirst()
        assertEquals(listOf(CLOSE, OPEN, CLOSE, OPEN), listOf(kept.basicStatus, kept.dndStatus, kept.vibrateStatus, kept.soundStatus))
        presenter.getSettings()
        assertTrue(app.waitFor { view.bean != null })
        assertEquals(PushSettingsBean(false, true, false, true, 1000L, 2000L), view.bean)
        // A status the app doesn't know reads as off.
        BravoFenAPI.api.putPushSetting(PushSettingRequest.newBuilder().setBasicStatusValue(7).build()).blockingFirst()
        view.bean = null
        presenter.getSettings()
        assertTrue(app.waitFor { view.bean != null })
        assertEquals(PushSettingsBean(false, true, true, true, 0L, 0L), view.bean)
    }

    @Test
    fun aboutShowsTheVersionAndANewerOneWithItsDownload() {
        app.login()
        open(R.id.layoutAbout, AboutActivity::class.java)
        // The shown version comes from the installed build.
        assertEquals("Version 1.3.1", text(R.id.tvVersion))
        app.click(R.id.tvUpdate)
        // The stub offers a newer version, so the update dialog opens and its WebView loads the
        // release notes.
        assertTrue(app.waitFor { ShadowDialog.getLatestDialog() is UpdateDialog })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shadowOf(dialog.findViewById<WebView>(R.id.webView)).lastLoadData.data.contains("Dunmi 2.0"))
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()
        // The link goes to the browser: an intent with no component, which the driver doesn't follow.
        val download = shadowOf(app.current).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://download.dunmi.example/dunmi-20.apk", download.dataString)
    }

    /** The WebViewActivity on top: its title and the URL its page loaded. */
    private fun page(): Pair<String, String?> {
        check(app.waitFor { app.current is WebViewActivity })
        return text(R.id.tvTitle) to shadowOf(app.view<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun aboutSaysLatestWhenNothingIsNewerAndOpensTheAgreementAndPrivacy() {
        app.login()
        open(R.id.layoutAbout, AboutActivity::class.java)
        // Raising the installed versionCode to 20 makes the server's version no longer newer.
        shadowOf(app.current.packageManager).getInternalMutablePackageInfo(app.current.packageName).versionCode = 20
        app.click(R.id.tvUpdate)
        assertTrue(app.waitFor { app.toast() == "已是最新版本" })
        assertFalse(ShadowDialog.getLatestDialog() is UpdateDialog)
        app.click(R.id.tvUserAgreement)
        // The agreement and privacy rows open WebViewActivity with a fixed title and a page on the
        // stub server.
        assertEquals("用户协议" to AppDriver.server.baseUrl() + "v1/instruction/agreement", page())
        app.click(R.id.btBack)
        assertTrue(app.waitFor { app.current is AboutActivity })
        app.click(R.id.tvPrivacy)
        assertEquals("隐私条例" to AppDriver.server.baseUrl() + "v1/instruction/privacy", page())
    }

    @Test
    fun anInstalledVersionAheadOfTheServerIsUpToDate() {
        var answer = ""
        val presenter = AboutPresenter(object : AboutView {
            override fun showAppUpdateDialog(infoData: String, downloadUrl: String) { answer = "update" }
            override fun showAppVersionUpToDate() { answer = "latest" }
            override fun getUpdateInfoError() { answer = "error" }
            override fun showUserAgreement() {}
            override fun showPrivacyPolicy() {}
        })
        // An installed version of 21, above the server's, must answer "latest", not "update".
        presenter.checkUpdate(21)
        assertTrue(app.waitFor { answer.isNotEmpty() })
        assertEquals("latest", answer)
    }

    @Test
    fun aWebPageShowsTheCallersTitleAndUrlAndBackClosesIt() {
        // The title and url extras alone decide what the screen shows and loads.
        val screen = app.launch(WebViewActivity::class.java) { putExtra("title", "Help"); putExtra("url", "http://localhost/help.html") }
        assertEquals("Help" to "http://localhost/help.html", page())
        app.click(R.id.btBack)
        // Back finishes the screen rather than navigating inside the page.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun commonQuestionsOpensItsPage() {
        app.login()
        open(R.id.layoutCommonQuestions, WebViewActivity::class.java)
        // The common questions page uses a fixed address, not the stub server.
        assertEquals("常见问题" to "https://static.vendor.example/x301/qa.html", page())
    }

    @Test
    fun feedbackCopiesTheNameSavesTheCodeOpensWechatAndCloses() {
        app.login()
        app.click(R.id.bt_settings)
        app.click(R.id.layoutFeedback)
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.tvCopy).performClick()
        val clipboard = app.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts the account name on the clipboard and then shows a toast.
        assertEquals("示例公众号", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(app.waitFor { app.toast() == "已经复制到剪切板！" })
        // The picture is written first; MediaStore then can't decode it under Robolectric's legacy
        // graphics, so the toast that follows here is not the one a phone shows.
        dialog.findViewById<TextView>(R.id.tvSaveImg).performClick()
        // Exactly one picture must land in that camera folder, named with the gongzhonghao_ prefix
        // and not empty.
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/ExampleApp").listFiles()!!.single()
        assertTrue(saved.name.startsWith("gongzhonghao_") && saved.length() > 0)
        // The messaging app's launcher activity is registered, so the package manager can resolve
        // the launch the button makes.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.current.packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        dialog.findViewById<TextView>(R.id.tvGoWechat).performClick()
        assertEquals(wechat, shadowOf(app.current).nextStartedActivity.component)
        // The close icon dismisses the dialog.
        dialog.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(dialog.isShowing)
    }
}
