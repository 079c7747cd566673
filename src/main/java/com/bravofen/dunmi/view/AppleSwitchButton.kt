/*
 * A custom toggle view built from a background frame and a thumb image, both inflated from a
 * layout. setChecked stores the state, picks the background drawable, slides the thumb over 200 ms
 * and then notifies the listener; toggle just flips the current state through setChecked. Setting
 * isEnable only redraws the background and does not stop setChecked or toggle from changing the
 * state. The listener is dropped when the view is detached.
 */
package com.bravofen.dunmi.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.utils.DpUtil

class AppleSwitchButton(mContext: Context, attrs: AttributeSet) :FrameLayout(mContext, attrs) {
    private val TAG = "AppleSwitchButton"
    private var checked: Boolean = false

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    var isEnable = true
        set(isEnable) {
            // Only the background changes here; the checked state and the thumb position stay as
            // they were.
            field = isEnable
            setBackground()
        }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.apple_switch_button, this)
    }

    /**
     * The disabled drawable wins over the checked state, so a disabled switch looks the same
     * whether or not it is checked.
     */
    private fun setBackground() {
        if (!isEnable) {
            findViewById<FrameLayout>(R.id.ivBackground).setBackgroundResource(R.drawable.sp_apple_switch_button_disable)
        } else {
            if (checked)
                findViewById<FrameLayout>(R.id.ivBackground).setBackgroundResource(R.drawable.sp_apple_switch_button_checked)
            else
                findViewById<FrameLayout>(R.id.ivBackground).setBackgroundResource(R.drawable.sp_apple_switch_button_normal)
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun toggle() {
        setChecked(!isChecked())
    }

    fun setChecked(status: Boolean) {
        checked = status
        setBackground()

        // When checked, the thumb moves to 18 dp converted to pixels; when unchecked, it returns
        // to a 3 px offset, which is not converted from dp.
        findViewById<ImageView>(R.id.ivThumb).animate().translationX(
            if(status) DpUtil.dpToPx(18).toFloat() else 3f)
            .setDuration(200)

        // The listener fires on every call, even when status equals the current state.
        onCheckedChangeListener?.onCheckedChanged(status)

    }


    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After a reattach, the listener has to be set again.
        onCheckedChangeListener = null
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }
}
