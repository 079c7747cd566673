/*
 * Works out where to place a popup next to an anchor view. The x position lines the popup's right
 * edge up with the screen's right edge. The y position sits just below the anchor. A flag tells
 * the caller whether the popup should open upward instead.
 */
package com.bravofen.dunmi.utils

import android.view.View

class PopupWindowUtil {
    companion object {
        fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
            val windowPos = IntArray(3)
            val anchorLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            val anchorHeight = anchorView.height
            val screenHeight = anchorView.context.resources.displayMetrics.heightPixels
            val screenWidth = anchorView.context.resources.displayMetrics.widthPixels
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val windowHeight = contentView.measuredHeight
            val windowWidth = contentView.measuredWidth
            var isNeedShowUp = false
            // The popup opens upward when the space below the anchor is under 1.5 popup heights.
            // Example: screen height 1920, anchor top 1500, anchor height 100, popup height 250
            // gives 320 < 375, so the flag is set.
            if (screenHeight - anchorLoc[1] - anchorHeight < windowHeight * 1.5) {
                isNeedShowUp = true
            }
            windowPos[0] = screenWidth - windowWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
            windowPos[2] = if (isNeedShowUp) 1 else 0
            return windowPos
        }
    }
}
