/*
 * Reports whether a fixed time budget has run out, measured from construction on the
 * elapsed-realtime clock. Once it reports a timeout, every later call also returns true.
 */
package com.bravofen.dunmi.utils

import android.os.SystemClock

class TimeoutTicker(private val timeoutMillis: Long) {

    private val beginTimeMillis = SystemClock.elapsedRealtime()

    private var status = 0

    fun check():Boolean {
        if (status == 1) {
            return true
        }
        val duration = SystemClock.elapsedRealtime() - beginTimeMillis
        val isTimeout = 0L > duration || timeoutMillis < duration
        if (isTimeout) {
            status = 1
        }
        return isTimeout
    }

}
