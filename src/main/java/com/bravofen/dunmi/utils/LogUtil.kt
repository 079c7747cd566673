/*
 * Forwards debug and error messages, with an optional throwable, unchanged to android.util.Log.
 */
package com.bravofen.dunmi.utils

import android.util.Log

object LogUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable) {
        Log.e(tag, msg, t)
    }
}
