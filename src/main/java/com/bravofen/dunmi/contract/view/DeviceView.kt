/*
 * Callbacks a device list screen implements: showing the list, the empty state and a load failure,
 * opening one device's detail UI, a loading toast, and refreshing one device's screenshot by its
 * id.
 */
package com.bravofen.dunmi.contract.view

import android.view.View
import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.bean.DeviceList

/**
 * The popup and rename calls take the item's list position along with the device id, name or new
 * name, so the screen can find the row to act on.
 */
interface DeviceView {

    /**
     * 显示设备列表
     */
    fun showDeviceList(deviceList: DeviceList)

    /**
     * 无设备
     */
    fun showNoDevice()

    /**
     * 获取设备列表失败
     */
    fun showGetDeviceListFailed()

    /**
     * 显示设备详情ui
     */
    fun showDeviceDetailUI(deviceInfo: DeviceInfo)

    /**
     * 显示加载设备提示
     */
    fun showLoadDeviceToast()

    /**
     * 隐藏加载设备提示
     */
    fun hideLoadDeviceToast()

    /**
     * 更新设备截图
     */
    fun updateDeviceScreenshot(deviceId: String)

    /**
     * 显示弹窗
     */
    fun showPopupWindow(v: View, position: Int, deviceId: String, deviceName: String)

    /**
     * 更新设备名
     */
    fun updateDeviceName(position: Int, name:String)
}
