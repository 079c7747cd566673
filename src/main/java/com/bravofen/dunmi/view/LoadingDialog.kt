/*
 * A title-less dialog with a looping animation and a caption. showLoading sets the caption and
 * starts the animation before showing. hideLoading stops the animation before dismissing.
 */
package com.bravofen.dunmi.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bravofen.dunmi.R

/**
 * A modal loading dialog with an animation and a text; BaseActivity keeps one per screen.
 */
class LoadingDialog(cx: Context) : Dialog(cx) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        // Back presses cannot close it, so it stays up until hideLoading dismisses it.
        setCancelable(false)
    }

    fun showLoading(text: String) {
        // The views are looked up on each call, so the caption can change between shows.
        findViewById<TextView>(R.id.tvLoadingText).text = text
        (findViewById<ImageView>(R.id.ivLoadingAnim).drawable as AnimationDrawable).start()
        show()
    }

    fun hideLoading() {
        (findViewById<ImageView>(R.id.ivLoadingAnim).drawable as AnimationDrawable).stop()
        dismiss()
    }
}
