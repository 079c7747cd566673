/*
 * Callbacks an about screen implements to report an update check (a new version with its info and
 * download URL, up to date, or an error) and to open the legal texts.
 */
package com.bravofen.dunmi.contract.view

interface AboutView {

    /**
     * 显示APP更新对话框
     */
    fun showAppUpdateDialog(infoData: String, downloadUrl: String)

    /**
     * 提示APP是最新版本
     */
    fun showAppVersionUpToDate()

    /**
     * 获取更新信息错误
     */
    fun getUpdateInfoError()

    /**
     * 显示用户协议
     */
    fun showUserAgreement()

    /**
     * 显示隐私政策
     */
    fun showPrivacyPolicy()
}
