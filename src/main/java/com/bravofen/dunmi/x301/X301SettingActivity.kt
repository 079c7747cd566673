/*
 * Shows a device's name and lets the user rename or delete it, handing both actions to
 * X301SettingPresenter and receiving outcomes through X301SettingView. The launching intent must
 * carry a "deviceId" extra and may carry "deviceName". Results go back to the caller as "name" and
 * "delete" extras, and a rename is also broadcast app-wide.
 */
package com.bravofen.dunmi.x301

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.BaseActivity
import com.bravofen.dunmi.utils.ToastUtil

class X301SettingActivity : BaseActivity(), View.OnClickListener, X301SettingView {

    private lateinit var presenter: X301SettingPresenter

    private lateinit var deviceId: String

    /**
     * Shared by the rename and delete callbacks, so extras set by one stay in the result set by
     * the other.
     */
    private val intentResult = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_x301_setting)

        // Throws NullPointerException if the launching intent has no "deviceId" extra.
        deviceId = intent.getStringExtra("deviceId")!!

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = "设置"

        presenter = X301SettingPresenter(this)

        findViewById<ImageView>(R.id.btBack).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutDeviceName).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.layoutDeviceDelete).setOnClickListener(this)

        val deviceName = intent.getStringExtra("deviceName")
        val tvName = findViewById<TextView>(R.id.tvName)
        tvName.text = deviceName
    }

    override fun onClick(v: View) {
        if(v == findViewById<ImageView>(R.id.btBack)) {
            // Back sends a fresh intent holding only the name now on screen, which replaces any
            // result set earlier by intentResult.
            val intent = Intent()
            val tvName = findViewById<TextView>(R.id.tvName)
            intent.putExtra("name", tvName.text)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else if(v == findViewById<LinearLayout>(R.id.layoutDeviceName)) {
            // Passes the name on screen, so the dialog shows the latest name after an earlier
            // rename.
            presenter.showRenameDialog(this, findViewById<TextView>(R.id.tvName).text.toString(), deviceId)
        }else if(v == findViewById<LinearLayout>(R.id.layoutDeviceDelete)) {
            // Deletion runs only after the user confirms; the negative button does nothing beyond
            // closing the dialog.
            AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("确认删除设备吗？")
                .setMessage("删除设备后，设备将从列表中移除")
                .setNegativeButton("取消") { _, _ -> }
                .setPositiveButton("确认") { di, i -> presenter.removeDevice(deviceId) }
                .create().show()
        }
    }

    override fun updateDeviceNameSuccess(name: String) {
        // Broadcast through the application context so other components can learn the new name.
        val intent = Intent("com.bravofen.dunmi.Constant.devicenamechange")
        intent.putExtra("name", name)
        ApplicationHolder.getApplicationContext().sendBroadcast(intent)
        findViewById<TextView>(R.id.tvName).text = name
        ToastUtil.send("修改成功")
        intentResult.putExtra("name", name)
        // Records the result without finishing, so the user stays on this screen after a rename.
        this@X301SettingActivity.setResult(Activity.RESULT_OK, intentResult)
    }

    override fun updateDeviceNameFail() {
        ToastUtil.send("修改失败")
    }

    override fun deleteDeviceSuccess() {
        ToastUtil.send("删除成功")
        intentResult.putExtra("delete", true)
        setResult(Activity.RESULT_OK, intentResult)
        finish()
    }

    override fun deleteDeviceFail() {
        ToastUtil.send("删除失败")
    }
}
