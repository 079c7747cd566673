/*
 * Callbacks for a push settings screen. They come in started, finished and failed sets for reading
 * and for writing the settings. Only a finished read carries a PushSettingsBean.
 */
package com.bravofen.dunmi.contract.view

import com.bravofen.dunmi.bean.PushSettingsBean

interface PushSettingsView {

    /**
     * 开始获取推送信息
     */
    fun onGetSettingsStarted()

    /**
     * 获取推送信息结束
     */
    fun onGetSettingsFinished(pushSettingsBean: PushSettingsBean)

    /**
     * 获取推送信息失败
     */
    fun onGetSettingsFailed()

    /**
     * 开始设置推送信息
     */
    fun onSetSettingsStarted()

    /**
     * 设置推送信息结束
     */
    fun onSetSettingsFinished()

    /**
     * 设置推送信息失败
     */
    fun onSetSettingsFailed()
}
