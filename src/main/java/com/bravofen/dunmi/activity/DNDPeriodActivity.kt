/*
 * Lets the user view and change the start and end of the do-not-disturb period in the push
 * settings. onCreate asks PushSettingPresenter for the current settings, and the presenter answers
 * through the PushSettingsView callbacks. onGetSettingsFinished keeps the returned bean, shows its
 * two times as HH:mm and turns on the time rows. Picking a time writes it into that bean as epoch
 * millis and into the matching text view. The confirm button sends all six bean fields back
 * through changeSetting, and the screen closes once saving finishes.
 */
package com.bravofen.dunmi.activity

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TimePicker

import com.bravofen.dunmi.R
import com.bravofen.dunmi.bean.PushSettingsBean
import com.bravofen.dunmi.contract.view.PushSettingsView
import com.bravofen.dunmi.presenter.PushSettingPresenter
import com.bravofen.dunmi.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_dndperiod.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 勿扰时段界面
 */
class DNDPeriodActivity : BaseActivity(), PushSettingsView, View.OnClickListener {

    /**
     * Tags passed to showTimePicker that choose which end of the period a picked time updates.
     */
    companion object {
        private const val START_TIME = 0
        private const val END_TIME = 1
    }

    private lateinit var presenter: PushSettingPresenter
    /**
     * The settings being edited: a fresh bean at first, replaced by the loaded one in
     * onGetSettingsFinished; this screen changes only the two DND times, and the other four fields
     * pass through unchanged on save.
     */
    private var pushSettingsBean = PushSettingsBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_dndperiod)
        // The presenter must exist before getSettings runs, and it is released in onDestroy.
        presenter = PushSettingPresenter(this)
        initView()
        // Results come back asynchronously through the onGetSettings callbacks below.
        presenter.getSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    private fun initView() {
        tvTitle.text = getString(R.string.do_not_disturb_period)
        tvToolbarRightBtn.text = getString(R.string.confirm)

        btBack.setOnClickListener(this)
        tvToolbarRightBtn.setOnClickListener(this)

    }

    /**
     * layoutStartTime and layoutEndTime get this listener only in onGetSettingsFinished, so their
     * branches can run only after the settings have loaded.
     */
    override fun onClick(v: View) {
        if (v == btBack) {
            finish()
        } else if (v == tvToolbarRightBtn) {
            saveSettings()
        } else if (v == layoutStartTime) {
            showTimePicker(START_TIME)
        } else if (v == layoutEndTime) {
            showTimePicker(END_TIME)
        }
    }

    /**
     * Sends the whole bean, not just the two times; success or failure comes back through the
     * onSetSettings callbacks.
     */
    private fun saveSettings() {
        presenter.changeSetting(pushSettingsBean.canPush,
            pushSettingsBean.hasDnDPeriod,
            pushSettingsBean.canVibrate,
            pushSettingsBean.canSound,
            pushSettingsBean.dndBeginTime,
            pushSettingsBean.dndEndTime
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showTimePicker(type: Int) {
        // Whatever the current values are, the dialog opens at 00:00 in 24-hour mode, because the
        // trailing arguments are hour 0, minute 0 and is24HourView true.
        TimePickerDialog(this, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
                // Zero-padding in ASCII digits gives the same "HH:mm" shape as the text set in
                // onGetSettingsFinished, so the equality checks below compare like with like (9:05
                // becomes "09:05").
                val strHour = String.format(Locale.US, "%02d", hourOfDay)
                val strMinute = String.format(Locale.US, "%02d", minute)
                val hourMinute = "$strHour:$strMinute"
                // A time equal to the other end of the period is rejected with a toast and changes
                // neither the bean nor the text.
                if (type == START_TIME) {
                    if (hourMinute == tvEndTime.text) {
                        ToastUtil.send(R.string.dnd_start_time_and_dnd_end_time_cant_be_the_same)
                        return
                    }
                    // Only the hour and minute matter: the date is today and seconds are zeroed,
                    // so 22:30 is stored as today 22:30:00.000 local time, and
                    // onGetSettingsFinished shows only the HH:mm part.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    pushSettingsBean.dndBeginTime = calendar.timeInMillis

                    tvStartTime.text = hourMinute
                } else if (type == END_TIME) {
                    if (hourMinute == tvStartTime.text) {
                        ToastUtil.send(R.string.dnd_start_time_and_dnd_end_time_cant_be_the_same)
                        return
                    }
                    // Built the same way as the start time: today's date, the picked hour and
                    // minute, and seconds zeroed.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    pushSettingsBean.dndEndTime = calendar.timeInMillis

                    tvEndTime.text = hourMinute
                }
            }
        }, 0, 0, true).show()
    }

    override fun onGetSettingsStarted() {
        showLoading(R.string.loading_settings)
        tvToolbarRightBtn.visibility = View.GONE
        // Picking is turned off until loading ends, because onGetSettingsFinished replaces the bean and
        // would drop any earlier edit.
        layoutStartTime.setOnClickListener(null)
        layoutEndTime.setOnClickListener(null)
    }

    /**
     * Without loaded settings there is nothing to edit, so the screen closes.
     */
    override fun onGetSettingsFailed() {
        hideLoading()
        finish()
    }

    override fun onGetSettingsFinished(pushSettingsBean: PushSettingsBean) {
        layoutStartTime.setOnClickListener(this)
        layoutEndTime.setOnClickListener(this)
        tvToolbarRightBtn.visibility = View.VISIBLE

        this.pushSettingsBean = pushSettingsBean

        // Both times are formatted in the device time zone, so only the hour and minute of each
        // stored millis value show, whatever its date.
        val startTimeFormat = SimpleDateFormat("HH:mm", Locale.US)
        val endTimeFormat = SimpleDateFormat("HH:mm", Locale.US)
        tvStartTime.text = startTimeFormat.format(Date(pushSettingsBean.dndBeginTime))
        tvEndTime.text = endTimeFormat.format(Date(pushSettingsBean.dndEndTime))

        hideLoading()
    }

    override fun onSetSettingsStarted() {
        showLoading(R.string.saving_settings)
    }

    /**
     * The screen stays open with the edits kept, so confirm can be pressed again.
     */
    override fun onSetSettingsFailed() {
        hideLoading()
    }

    override fun onSetSettingsFinished() {
        hideLoading()
        finish()
    }

}
