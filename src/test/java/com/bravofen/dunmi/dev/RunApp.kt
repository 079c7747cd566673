package com.bravofen.dunmi.dev

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** `main` that starts the app under Robolectric outside the unit tests (mvn -Prun ..., or java -cp ...). */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
