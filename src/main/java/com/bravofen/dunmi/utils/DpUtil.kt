/*
 * Converts dp to pixels with the application's display metrics, truncating the float: 10 dp at
 * density 1.5 gives 15.
 */
package com.bravofen.dunmi.utils

import android.util.TypedValue
import com.bravofen.dunmi.ApplicationHolder

object DpUtil {
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                ApplicationHolder.getApplicationContext().resources.displayMetrics).toInt()
    }
}
