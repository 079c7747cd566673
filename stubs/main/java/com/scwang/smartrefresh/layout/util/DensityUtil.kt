// Stand-in for SmartRefreshLayout 1.x's DensityUtil, which is not served here: dp to pixels with
// the system display density.
package com.scwang.smartrefresh.layout.util

import android.content.res.Resources

object DensityUtil {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
