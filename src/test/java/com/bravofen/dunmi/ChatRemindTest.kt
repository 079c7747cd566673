/*
 * Drives the chat and reminder screens through AppDriver under Robolectric on a fixed 360x640dp
 * xhdpi screen, and checks results both in the views and in the request log kept by
 * AppDriver.server. The chat checks read only the log lines written after openChat stored
 * logStart, so requests from login or from earlier screens do not count. Each test logs in first,
 * and tearDown closes the activities the driver opened.
 */
package com.bravofen.dunmi

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravofen.dunmi.activity.AddRemindActivity
import com.bravofen.dunmi.activity.ChatActivity
import com.bravofen.dunmi.activity.RemindActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatRemindTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    /**
     * Takes the children the RecyclerView has laid out at this moment, not every adapter item, so
     * item totals are read from the adapter instead.
     */
    private fun rows(id: Int): List<View> = app.view<RecyclerView>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
    /**
     * The text of each chat row's tvMessage, top to bottom as laid out.
     */
    private fun messages() = rows(R.id.rvChat).map { it.findViewById<TextView>(R.id.tvMessage).text.toString() }
    /**
     * Number of log lines that existed before the current chat screen opened; 0 until openChat
     * runs.
     */
    private var logStart = 0
    private fun log() = AppDriver.server.logFile().readLines().drop(logStart)
    /**
     * The prefix stops before the status code, so send attempts of any status match; callers then
     * look for " 200" or " 400".
     */
    private fun sends() = log().filter { it.startsWith("POST /v1/app/chat/messages") }

    private fun openChat() {
        // Stored before launch, so the GET waited for below can only be the one this launch made.
        logStart = AppDriver.server.logFile().readLines().size
        app.launch(ChatActivity::class.java)
        // The chat screen counts as open only once its history fetch has returned 200.
        assertTrue(app.waitFor { log().any { it.startsWith("GET /v1/app/chat/messages 200") } })
    }

    /**
     * Types and taps without waiting; callers wait on the log for the result.
     */
    private fun send(text: String) {
        app.view<EditText>(R.id.etInput).setText(text)
        app.click(R.id.btSend)
    }

    @Test
    fun sentMessagesShowAtOnceAndComeBackFromTheServerInOrder() {
        app.login()
        openChat()
        send("hello")
        // The message is listed and the input cleared right after the tap, before the POST is
        // awaited.
        assertEquals(listOf("hello"), messages())
        assertEquals("", app.view<EditText>(R.id.etInput).text.toString())
        // The first POST must succeed before the second is sent, which fixes their order on the
        // server.
        assertTrue(app.waitFor { sends().lastOrNull()?.startsWith("POST /v1/app/chat/messages 200") == true })
        send("world")
        assertTrue(app.waitFor { sends().count { it.contains(" 200") } == 2 })
        // Closing and reopening resets logStart and reloads the history, so the list checked next
        // comes from the server's GET.
        app.closeAll()
        openChat()
        assertTrue(app.waitFor { messages() == listOf("hello", "world") })
    }

    @Test
    fun anEmptyMessageCannotBeSentAndARefusedOneShowsTheFailure() {
        app.login()
        openChat()
        // With the initial empty input the send button starts disabled.
        assertFalse(app.view<View>(R.id.btSend).isEnabled)
        // Typing and then clearing checks that the button follows text changes back to disabled.
        app.view<EditText>(R.id.etInput).setText("x")
        app.view<EditText>(R.id.etInput).setText("")
        assertFalse(app.view<View>(R.id.btSend).isEnabled)
        // Blank text enables the button; the server refuses it as an empty message.
        send(" ")
        assertTrue(app.waitFor { app.toast() == app.current.getString(R.string.failed_to_send_msg) })
        // single() also requires that this was the only send since the screen opened.
        assertTrue(sends().single().startsWith("POST /v1/app/chat/messages 400"))
    }

    @Test
    fun theReminderListShowsTextAndVoiceReminders() {
        app.login()
        app.launch(RemindActivity::class.java)
        // 12 items in the adapter; fewer rows may be laid out.
        assertEquals(12, app.view<RecyclerView>(R.id.rvReminder).adapter!!.itemCount)
        // The layout is expected to put a text reminder in row 0 and a voice reminder in row 2.
        val (text, voice) = rows(R.id.rvReminder).let { it[0] to it[2] }
        assertTrue(text.findViewById<View>(R.id.tvMessage).isShown && !text.findViewById<View>(R.id.layoutVoice).isShown)
        assertTrue(voice.findViewById<View>(R.id.layoutVoice).isShown && voice.findViewById<View>(R.id.ivVoiceUnread).isShown)
        assertFalse(text.findViewById<View>(R.id.ivDelete).isShown)
    }

    @Test
    fun deleteModeDeletesARowAndBackLeavesIt() {
        app.login()
        app.launch(RemindActivity::class.java)
        // ivBtnSecondary switches the list into delete mode; settle lets the change apply before
        // the views are read.
        app.click(R.id.ivBtnSecondary)
        app.settle(100)
        assertTrue(app.view<View>(R.id.tvRightBtn).isShown && !app.view<View>(R.id.ivBtnPrimary).isShown)
        // Deleting row 1 drops the adapter from 12 items to 11 at once, before any wait.
        rows(R.id.rvReminder)[1].findViewById<View>(R.id.ivDelete).performClick()
        assertEquals(11, app.view<RecyclerView>(R.id.rvReminder).adapter!!.itemCount)
        assertTrue(app.waitFor { app.toast() == "删除记录 1" })
        // Back first leaves delete mode rather than the activity, as the asserts below check.
        app.current.onBackPressed()
        app.settle(100)
        assertTrue(app.current is RemindActivity)
        assertTrue(app.view<View>(R.id.ivBtnPrimary).isShown && !app.view<View>(R.id.tvRightBtn).isShown)
        assertFalse(rows(R.id.rvReminder)[0].findViewById<View>(R.id.ivDelete).isShown)
    }

    @Test
    fun addReminderShowsThePickedDateAndTime() {
        app.login()
        app.launch(RemindActivity::class.java)
        app.click(R.id.ivBtnPrimary)
        assertTrue(app.waitFor { app.current is AddRemindActivity })
        app.click(R.id.layoutRemindTime)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so 2 is March; 15 March 2024 is a Friday, hence 周五 in
        // the expected text.
        date.updateDate(2024, 2, 15)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.follow()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(9, 5)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.follow()
        // Expected form is year.month.day weekday HH:mm with zero padding, so 9 and 5 become
        // 09:05.
        assertEquals("2024.03.15 周五 09:05", app.view<TextView>(R.id.tvRemindTime).text.toString())
    }
}
