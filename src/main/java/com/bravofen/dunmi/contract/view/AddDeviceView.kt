/*
 * Callbacks for a device binding screen that reads QR codes: bind success or failure, the loading
 * view, turning QR decoding on and off, closing the screen and reporting an invalid code.
 * Permission results come from PermissionView.
 */
package com.bravofen.dunmi.contract.view

interface AddDeviceView : PermissionView {

    /**
     * 绑定到设备服务器成功
     */
    fun onBindSuccess()

    /**
     * 绑定到设备服务器失败
     */
    fun onBindFail()

    /**
     * 显示加载视图
     */
    fun showLoadingView()

    /**
     * 隐藏加载视图
     */
    fun hideLoadingView()

    /**
     * 开启二维码解析
     */
    fun enableQRDecoding()

    /**
     * 关闭二维码解析
     */
    fun disableQRDecoding()

    /**
     * 关闭Activity
     */
    fun closeActivity()

    /**
     * 显示二维码无效
     */
    fun showQRCodeInvalid()
}
