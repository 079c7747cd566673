/*
 * Hosts two tab fragments, a device list and settings, in one container, and switches between them
 * by show and hide so both stay alive, keeping the two bottom buttons' colors and icons in step
 * with the shown tab. On first creation it adds both fragments once. After recreation it gets them
 * back from the fragment manager by the keys saved in onSaveInstanceState and shows the device
 * tab. It also asks for storage permission on start, and it shows and hides an animated in-page
 * toast that is hidden while settings is open and shown again on return. Closing needs two back
 * presses within two seconds, and the device list is reloaded when an add or delete screen returns
 * success.
 */
package com.bravofen.dunmi.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.PermissionView
import com.bravofen.dunmi.fragment.DeviceFragment
import com.bravofen.dunmi.fragment.SettingsFragment
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), View.OnClickListener, PermissionView {
    // Recomputed on each switch to settings from whether the in-page toast was visible at that
    // moment, and read when switching back to the device tab.
    private var isNeedReshowToast: Boolean = false
    // Time in milliseconds of the last back press that showed the quit hint; starting at 0 makes
    // the first press always show the hint.
    private var onBackPressedTime: Long = 0

    // A var because onRestoreInstanceState replaces both fragment fields with the instances the
    // fragment manager restored.
    private var deviceFragment: DeviceFragment = DeviceFragment()
    private var settingsFragment: SettingsFragment = SettingsFragment()
    private val userInfoDataSourceImpl: UserInfoDataSourceImpl = UserInfoDataSourceImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // When the token check fails, the rest of setup is skipped: no click listeners, no
        // fragments and no permission request.
        if (!userInfoDataSourceImpl.checkToken()) {
            return
        }

        bt_device.setOnClickListener(this)
        bt_settings.setOnClickListener(this)

        // Only on first creation; after recreation the fragment manager re-adds both fragments
        // itself, so adding them again here would stack duplicates in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl, deviceFragment).add(R.id.fl, settingsFragment).
                show(deviceFragment).hide(settingsFragment).commit()
            setDeviceBtnChecked()
        }

        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        // Asks only when not yet granted; when already granted it calls onPermissionGranted
        // directly, so both paths end in the same callback as the result handler.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE_PERMISSION
            )
        } else {
            onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.bt_device ->{
                showDeviceFragment()
            }
            R.id.bt_settings ->{
                showSettingFragment()
            }
        }
    }

    private fun showSettingFragment() {
        // The toast state is read before hideToast sets the layout GONE, otherwise the device tab
        // could not know to show it again.
        isNeedReshowToast = toastLayout!!.visibility == View.VISIBLE

        hideToast()
        resetButton()
        setSettingBtnChecked()
        supportFragmentManager.beginTransaction().show(settingsFragment).hide(deviceFragment).commit()
    }

    private fun showDeviceFragment() {
        if (isNeedReshowToast) {
            // An empty message keeps the text the toast last showed, so the earlier message
            // reappears.
            showToast("")
        }
        resetButton()
        setDeviceBtnChecked()
        supportFragmentManager.beginTransaction().show(deviceFragment).hide(settingsFragment).commit()
    }

    // Makes the in-page toast visible and starts its frame animation; a null or empty message
    // leaves the previous text in place.
    fun showToast(message: String) {
        if (!TextUtils.isEmpty(message)) {
            tvToast!!.text = message
        }
        toastLayout!!.visibility = View.VISIBLE
        (animToast!!.drawable as AnimationDrawable).start()
    }

    fun hideToast() {
        (animToast!!.drawable as AnimationDrawable).stop()
        toastLayout!!.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_STORAGE_PERMISSION) {
            // Only one permission is requested, so only the first result is read. An empty result,
            // as from an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun onPermissionDenied(permission: String) {
        // Shows a dialog that cannot be dismissed by back or outside taps; the negative button
        // only closes it, and the positive one opens this app's system details screen, where
        // storage can be granted.
        AlertDialog.Builder(this)
            .setCancelable(false).setTitle("提示").setMessage("请开启存储权限，\n以便功能正常使用")
            .setNegativeButton("否") { dialog, which -> }
            .setPositiveButton("设置") { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }.create().show()
    }

    override fun onPermissionGranted(permission: String) {

    }

    // Puts both tab buttons back in the normal color and icon; the set-checked methods then mark
    // one, so they must run after this.
    private fun resetButton() {
        bt_device.setTextColor(resources.getColor(R.color.textColorTabBarNormal))
        bt_settings.setTextColor(resources.getColor(R.color.textColorTabBarNormal))
        bt_device.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.tab_device_normal), null, null)
        bt_settings.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.tab_settings_normal), null, null)
    }

    private fun setDeviceBtnChecked() {
        bt_device.setTextColor(resources.getColor(R.color.textColorTabBarPressed))
        bt_device!!.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.tab_device_pressed), null, null)
    }

    private fun setSettingBtnChecked() {
        bt_settings.setTextColor(resources.getColor(R.color.textColorTabBarPressed))
        bt_settings.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.tab_settings_pressed), null, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores both fragments under fixed keys that onRestoreInstanceState reads back; the key
        // strings in both methods must match.
        supportFragmentManager.putFragment(outState, "DeviceFragment", deviceFragment)
        supportFragmentManager.putFragment(outState, "SettingsFragment", settingsFragment)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // After recreation the device tab is always the one shown and marked, whichever tab was
        // open before.
        savedInstanceState?.let {
            deviceFragment = supportFragmentManager.getFragment(savedInstanceState, "DeviceFragment") as DeviceFragment
            settingsFragment = supportFragmentManager.getFragment(savedInstanceState, "SettingsFragment") as SettingsFragment
            supportFragmentManager.beginTransaction().show(deviceFragment).hide(settingsFragment).commit()
            setDeviceBtnChecked()
        }
    }

    override fun onBackPressed() {
        // Example: a press at 10000 ms after one at 9000 ms is 1000 ms apart, so the activity
        // finishes; a press at 12000 ms after 9000 ms is 3000 ms apart, so the hint shows again
        // and the timer restarts.
        if (System.currentTimeMillis() - onBackPressedTime > 2000) {
            ToastUtil.send(R.string.double_click_back_to_quit)
            onBackPressedTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Add and delete returns lead to the same reload of the device list, and only on
        // RESULT_OK; a cancelled return changes nothing.
        if (requestCode == REQUEST_CODE_ADD_DEVICE || requestCode == REQUEST_CODE_DELETE_DEVICE) {
            if (resultCode == Activity.RESULT_OK) {
                deviceFragment.presenter.loadDeviceList()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // The add and delete codes are public, unlike the storage code, so code outside this class can
    // use them; all three must differ so each result reaches its own branch.
    companion object {
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1001
        const val REQUEST_CODE_ADD_DEVICE = 0
        const val REQUEST_CODE_DELETE_DEVICE = 1
    }
}
