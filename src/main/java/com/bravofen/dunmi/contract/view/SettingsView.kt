/*
 * Shows the user info from a UserInfoResponse on a settings screen.
 */
package com.bravofen.dunmi.contract.view

import com.bravofen.dunmi.proto.UserInfoResponse

interface SettingsView {

    /**
     * 显示用户信息
     */
    fun showUserInfo(userInfo: UserInfoResponse)
}
