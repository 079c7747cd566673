/*
 * Shows one custom-layout toast at a time from any thread. Every send overload ends in the
 * four-argument form. That form moves to the main thread through a one-item Flowable, cancels the
 * previous toast, inflates layout_toast with the text, positions the toast and shows it. Errors
 * are logged, not thrown.
 */
package com.bravofen.dunmi.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

object ToastUtil {

    /**
     * Holds the last toast shown, so the next call can cancel it before showing its own.
     */
    private var toast: Toast? = null

    fun send(text: String) {
        send(text, null, null, null)
    }

    fun send(id: Int) {
        val message = ApplicationHolder.getApplicationContext().getString(id)
        send(message, null, null, null)
    }

    fun send(id: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        val message = ApplicationHolder.getApplicationContext().getString(id)
        send(message, gravity, xOffset, yOffset)
    }

    fun send(text: String, gravity: Int?, xOffset: Int?, yOffset: Int?) {

        Flowable
            .just(text)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                toast?.cancel()
                toast = Toast.makeText(ApplicationHolder.getApplicationContext(), it, Toast.LENGTH_SHORT)
                val toastView = LayoutInflater.from(ApplicationHolder.getApplicationContext()).inflate(R.layout.layout_toast, null)
                toastView.findViewById<TextView>(R.id.tv_message).apply {
                    this.text = it
                }
                toast?.view = toastView
                // The custom position applies only when all three values are given. Otherwise, as
                // with send(text), the toast is centred with zero offsets.
                if (gravity != null && xOffset != null && yOffset != null) {
                    toast?.setGravity(gravity, xOffset, yOffset)
                } else {
                    toast?.setGravity(Gravity.CENTER, 0, 0)
                }
                toast?.show()
                it
            }
            .subscribeBy(
                onNext = {},
                onError = { LogUtil.e("ToastUtil", "", it) }
            )

    }

}
