/*
 * Shows push notification switches for main, sound, vibrate and do-not-disturb, plus the
 * do-not-disturb time range, and loads them through the presenter each time the screen resumes.
 * The presenter reports back through the started, failed and finished callbacks. Loading shows a
 * progress view, and a finished load stores the settings, sets the toggles and enables or disables
 * the dependent rows. Each row click logs an analytics event and sends the whole current settings
 * with one value flipped. A finished save triggers a fresh load, so the screen only redraws from
 * what the presenter reads back.
 */
package com.bravofen.dunmi.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.PushSettingsBean
import com.bravofen.dunmi.contract.view.PushSettingsView
import com.bravofen.dunmi.presenter.PushSettingPresenter
import com.bravofen.dunmi.utils.FlurryUtils
import kotlinx.android.synthetic.main.activity_push_setting.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PushSettingActivity : BaseActivity(), PushSettingsView, View.OnClickListener {

    /**
     * Created in onCreate and released in onDestroy; onResume relies on it already being set,
     * which the activity lifecycle order ensures.
     */
    private lateinit var presenter: PushSettingPresenter
    /**
     * Last settings the presenter returned; every click builds its change from this, so it holds a
     * default bean until the first load finishes.
     */
    private var pushSettingsBean = PushSettingsBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_setting)
        presenter = PushSettingPresenter(this)
        initView()
    }

    private fun initView() {
        tvTitle!!.setText(R.string.push_setting)
        btBack!!.setOnClickListener(this)
    }

    override fun onDestroy() {
        presenter.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which also refreshes the screen after returning from the
        // do-not-disturb period screen.
        presenter.getSettings()
    }

    private fun startSetDND() {
        startActivity(Intent(this, DNDPeriodActivity::class.java))
    }

    override fun onGetSettingsStarted() {
        showLoading(R.string.loading_settings)
    }

    override fun onGetSettingsFailed() {
        // Detaches every row click so nothing can be changed from settings that were not read.
        layoutMainSwitch!!.setOnClickListener(null)
        layoutSoundSwitch!!.setOnClickListener(null)
        layoutVibrateSwitch!!.setOnClickListener(null)
        layoutDNDSwitch!!.setOnClickListener(null)
        layoutDNDPeriod!!.setOnClickListener(null)

        hideLoading()
    }

    override fun onGetSettingsFinished(pushSettingsBean: PushSettingsBean) {
        this.pushSettingsBean = pushSettingsBean

        // After a successful load the main switch is always clickable; the other rows depend on
        // canPush below.
        layoutMainSwitch!!.setOnClickListener(this)

        // Times are epoch milliseconds formatted as 24-hour hours and minutes in the device's
        // default time zone; for example, 79200000 ms shows as 22:00 when that zone is UTC.
        val dndStartFormat = SimpleDateFormat("HH:mm", Locale.US)
        val dndStopFormat = SimpleDateFormat("HH:mm", Locale.US)

        aBtnMain!!.setChecked(pushSettingsBean.canPush)
        aBtnSound!!.setChecked(pushSettingsBean.canSound)
        aBtnVibrate!!.setChecked(pushSettingsBean.canVibrate)
        aBtnDND!!.setChecked(pushSettingsBean.hasDnDPeriod)

        tvDNDPeriod!!.text = dndStartFormat.format(Date(pushSettingsBean.dndBeginTime)) + "-" +
                dndStopFormat.format(Date(pushSettingsBean.dndEndTime))

        // 当推送总开关打开时，声音、震动、免打扰开关和免打扰时段可用
        if (pushSettingsBean.canPush) {
            layoutSoundSwitch!!.setOnClickListener(this)
            layoutVibrateSwitch!!.setOnClickListener(this)
            layoutDNDSwitch!!.setOnClickListener(this)
            layoutDNDPeriod!!.setOnClickListener(this)
            aBtnSound!!.isEnable = true
            aBtnVibrate!!.isEnable = true
            aBtnDND!!.isEnable = true
        } else {
            layoutSoundSwitch!!.setOnClickListener(null)
            layoutVibrateSwitch!!.setOnClickListener(null)
            layoutDNDSwitch!!.setOnClickListener(null)
            layoutDNDPeriod!!.setOnClickListener(null)
            aBtnSound!!.isEnable = false
            aBtnVibrate!!.isEnable = false
            aBtnDND!!.isEnable = false
        }

        hideLoading()
    }

    override fun onSetSettingsStarted() {
        showLoading(R.string.saving_settings)
    }

    override fun onSetSettingsFailed() {
        // Only hides progress; the toggles keep the last loaded state, since nothing was changed
        // locally before saving.
        hideLoading()
    }

    override fun onSetSettingsFinished() {
        // No local update happens here: the screen is redrawn from a fresh load, and that load's
        // finished or failed callback hides the progress view.
        presenter.getSettings()
    }

    override fun onClick(v: View?) {
        // Compares by identity against the synthetic view references to find which row was tapped.
        if (v === btBack) {
            finish()
        } else if (v === layoutMainSwitch) {
            // The logged status is the state being switched to: CLOSE when the setting is
            // currently on.
            FlurryUtils.createEvent().params("status", if (pushSettingsBean.canPush) "CLOSE" else "OPEN")
                .event("gui_push_setting_switch_click")
            // Argument order is canPush, hasDnDPeriod, canVibrate, canSound, begin, end; this
            // branch flips only the first, and each branch below flips a different one.
            presenter.changeSetting(!pushSettingsBean.canPush, pushSettingsBean.hasDnDPeriod,
                                    pushSettingsBean.canVibrate, pushSettingsBean.canSound, pushSettingsBean.dndBeginTime,
                                    pushSettingsBean.dndEndTime)
        } else if (v === layoutSoundSwitch) {
            FlurryUtils.createEvent().params("status", if (pushSettingsBean.canSound) "CLOSE" else "OPEN")
                .event("gui_push_setting_voice_click")
            presenter.changeSetting(pushSettingsBean.canPush, pushSettingsBean.hasDnDPeriod,
                                    pushSettingsBean.canVibrate, !pushSettingsBean.canSound, pushSettingsBean
                                        .dndBeginTime, pushSettingsBean.dndEndTime)
        } else if (v === layoutVibrateSwitch) {
            FlurryUtils.createEvent().params("status", if (pushSettingsBean.canVibrate) "CLOSE" else "OPEN")
                .event("gui_push_setting_vibrate_click")
            presenter.changeSetting(pushSettingsBean.canPush, pushSettingsBean.hasDnDPeriod,
                                    !pushSettingsBean.canVibrate, pushSettingsBean.canSound, pushSettingsBean
                                        .dndBeginTime, pushSettingsBean.dndEndTime)
        } else if (v === layoutDNDSwitch) {
            FlurryUtils.createEvent().params("status", if (pushSettingsBean.hasDnDPeriod) "CLOSE" else "OPEN")
                .event("gui_push_setting_disturb_click")
            presenter.changeSetting(pushSettingsBean.canPush, !pushSettingsBean.hasDnDPeriod,
                                    pushSettingsBean.canVibrate, pushSettingsBean.canSound, pushSettingsBean
                                        .dndBeginTime, pushSettingsBean.dndEndTime)
        } else if (v === layoutDNDPeriod) {
            // The period row opens a separate screen instead of saving here; the new period
            // appears after onResume reloads.
            FlurryUtils.createEvent().event("gui_push_setting_disturb_time_click")
            startSetDND()
        }
    }
}
