/*
 * Callbacks for device connection status: a toast given by its resource id, the start, result or
 * failure of an online check, progress values, and connecting, connected and disconnected events.
 */
package com.bravofen.dunmi.contract.view

interface TUTKView {

    fun showToast(resourceID: Int)

    /**
     * 开始检测设备在线状况
     */
    fun onCheckDeviceConnectivityStarted()

    /**
     * 检测设备在线状况后返回
     */
    fun onCheckDeviceConnectivitySuccess(isOnline: Boolean)

    /**
     * 检测设备在线状况异常时返回
     */
    fun onCheckDeviceConnectivityFailed()

    fun onProgress(progress: Int)

    fun onConnecting()

    fun onConnectSucceed()

    fun onDisconnected()
}
