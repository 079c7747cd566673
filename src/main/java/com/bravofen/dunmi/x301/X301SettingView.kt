/*
 * Callbacks the presenter uses to report rename and delete results.
 */
package com.bravofen.dunmi.x301

interface X301SettingView {
    fun updateDeviceNameSuccess(name: String)
    fun updateDeviceNameFail()
    fun deleteDeviceSuccess()
    fun deleteDeviceFail()
}
