package com.bravofen.dunmi

import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.activity.MainActivity
import org.junit.After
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
    }
}
