/*
 * A cancelable dialog with two actions. Refresh calls the lambda given to
 * setOnRefreshButtonClickListener, and cancel closes the dialog.
 */
package com.bravofen.dunmi.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.bravofen.dunmi.R

class DeviceOfflineDialog(cx : Context) : Dialog(cx, R.style.DialogDeviceOffline){

    private var onRefreshButtonClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_offline)
        setCancelable(true)

        findViewById<TextView>(R.id.tvRefresh).setOnClickListener {
            // Does nothing if no listener was set, and it leaves the dialog open either way.
            onRefreshButtonClickListener?.invoke()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            this.cancel()
        }
    }

    fun setOnRefreshButtonClickListener(listener: () -> Unit){
        this.onRefreshButtonClickListener = listener
    }

}
