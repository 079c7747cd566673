/*
 * Launches MainActivity under Robolectric through AppDriver, expects the driver's current activity
 * to become LoginActivity, and then checks that activity's window flags; AppDriver.closeAll runs
 * after each test.
 */
package com.bravofen.dunmi

import android.view.View
import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    @Test
    fun withoutSessionTheLauncherEndsOnTheLoginScreen() {
        app.launch(MainActivity::class.java)
        assertTrue(app.waitFor { app.current is LoginActivity })
        // The screen draws behind the transparent status bar, with dark status bar icons.
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Masking with flags tests only these three bits, so any other system UI flags the
        // activity sets do not fail the check.
        assertEquals(flags, app.current.window.decorView.systemUiVisibility and flags)
    }
}
