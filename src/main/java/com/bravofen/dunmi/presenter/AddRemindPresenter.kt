/*
 * Lets the user pick a reminder date and then a time through two chained platform dialogs, and
 * passes the result to the view as one formatted text. The date dialog's callback opens the time
 * dialog, and only the time callback reports anything. Cancelling the second dialog therefore
 * leaves the view untouched.
 */
package com.bravofen.dunmi.presenter

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.DatePicker
import android.widget.TimePicker
import com.bravofen.dunmi.activity.AddRemindActivity
import com.bravofen.dunmi.contract.view.AddRemindView
import com.bravofen.dunmi.utils.ToastUtil
import java.util.Calendar

class AddRemindPresenter(addRemindView: AddRemindView) {


    // Indexed by Calendar.DAY_OF_WEEK (1 = Sunday), index 0 is unused
    val CNWeekArray = arrayOf("日", "日", "一", "二", "三", "四", "五", "六")


    val addRemindView: AddRemindView = addRemindView

    fun showDatePickerDialog(addRemindActivity: AddRemindActivity){
        DatePickerDialog(
            addRemindActivity,
            object : DatePickerDialog.OnDateSetListener{
                override fun onDateSet(
                    view: DatePicker?,
                    year: Int,
                    month: Int,
                    dayOfMonth: Int
                ) {
                    // The calendar only supplies the weekday of the chosen date. Its time fields
                    // keep the current clock, which does not change DAY_OF_WEEK.
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month, dayOfMonth)

                    // The time dialog opens at 00:00 in 24-hour mode.
                    TimePickerDialog(
                        addRemindActivity,
                        object : TimePickerDialog.OnTimeSetListener {
                            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                                // The picker's month is zero-based, hence month + 1, and every
                                // field is zero-padded. Month 0, day 5 at 9:05 reads as
                                // year.01.05, then 周 with the Chinese weekday character, then
                                // 09:05.
                                addRemindView.onDateSet(
                                    year.toString()
                                            + "." + String.format("%02d", month + 1)
                                            + "." + String.format("%02d", dayOfMonth)
                                            + " 周" + CNWeekArray[calendar.get(Calendar.DAY_OF_WEEK)]
                                            + " " + String.format("%02d", hourOfDay)
                                            + ":" + String.format("%02d", minute)
                                )

                                // The same text is built again and shown as a toast.
                                ToastUtil.send(year.toString()
                                        + "." + String.format("%02d", month + 1)
                                        + "." + String.format("%02d", dayOfMonth)
                                        + " 周" + CNWeekArray[calendar.get(Calendar.DAY_OF_WEEK)]
                                        + " " + String.format("%02d", hourOfDay)
                                        + ":" + String.format("%02d", minute))
                            }

                        },
                        0,
                        0,
                        true
                    ).show()
                }

            },
            2019,
            6,
            22
        ).show()

    }
}
