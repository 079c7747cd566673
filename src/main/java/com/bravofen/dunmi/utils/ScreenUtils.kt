/*
 * Returns the screen height in pixels from the given context's display metrics.
 */
package com.bravofen.dunmi.utils

import android.content.Context

object ScreenUtils {
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
