/*
 * Carries out rename and delete requests for a device through DeviceDataSource and reports each
 * outcome back to an X301SettingView. Each request runs on the IO scheduler, delivers its result
 * on the main thread, and is kept in one CompositeDisposable until release() clears it. A busy
 * flag for each kind of request drops new calls while one is still running. The rename dialog is
 * also built here and feeds renameDevice.
 */
package com.bravofen.dunmi.x301

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.model.DeviceDataSource
import com.bravofen.dunmi.modelimpl.DeviceDataSourceImpl
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.scwang.smartrefresh.layout.util.DensityUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class X301SettingPresenter(private val view: X301SettingView) {

    private val deviceDataSource: DeviceDataSource = DeviceDataSourceImpl()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set when a request is subscribed and reset when it succeeds or fails.
     */
    private var isRenaming = false
    private var isGetListing = false
    private var isRemoving = false

    fun showRenameDialog(context: Context, name: String, deviceId: String) {
        val alertDialog = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null)
        val etRename = dialogView.findViewById<EditText>(R.id.etRename)
        val tvRenameCancel = dialogView.findViewById<TextView>(R.id.tvRenameCancel)
        val tvRenameConfirm = dialogView.findViewById<TextView>(R.id.tvRenameConfirm)
        // The dialog is shown before its window is resized, and its content view is then replaced
        // with dialogView on that window.
        val dialog = alertDialog.create()
        dialog.show()
        val window = dialog.window
        if (window != null) {
            val param = window.attributes
            // Width and height are both 300 dp, converted to pixels.
            param.width = DensityUtil.dp2px(300F)
            param.height = DensityUtil.dp2px(300F)
            window.setGravity(Gravity.CENTER)
            window.setAttributes(param)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.setContentView(dialogView)
            // Clearing this flag lets the EditText in the dialog bring up the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            etRename.setText(name)
            // Puts the cursor after the current name.
            etRename.setSelection(name.length)
        }
        tvRenameCancel.setOnClickListener {
            dialog.cancel()
        }

        tvRenameConfirm.setOnClickListener {
            // The text is sent as typed, including an empty string.
            renameDevice(deviceId, etRename.text.toString())
            dialog.dismiss()
        }
    }
    fun renameDevice(deviceId: String, name: String) {
        // A second rename made while one is still running is ignored instead of being queued.
        if(isRenaming) {
            return
        }

        compositeDisposable.add(deviceDataSource.rename(deviceId, name).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isRenaming = true }
            .doOnTerminate { isRenaming = false  }
            .subscribe({
                // Reports the name that was sent, not a value read from the response.
                view.updateDeviceNameSuccess(name)
            }){
                view.updateDeviceNameFail()
                // The view is told about the failure first, and then the error goes to the shared
                // API error handler.
                APIExceptionNormalHandler(it).handle()
            })
    }

    fun removeDevice(deviceId: String) {
        // Same guard as renameDevice, using its own flag.
        if(isRemoving) {
            return
        }

        compositeDisposable.add(deviceDataSource.remove(deviceId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isRemoving = true }
            .doOnTerminate { isRemoving = false  }
            .subscribe({
                view.deleteDeviceSuccess()
            }){
                view.deleteDeviceFail()
                APIExceptionNormalHandler(it).handle()
            })
    }

    fun release() {
        // clear() disposes the pending requests but leaves the container usable, so later requests
        // can still be added.
        compositeDisposable.clear()
    }
}
