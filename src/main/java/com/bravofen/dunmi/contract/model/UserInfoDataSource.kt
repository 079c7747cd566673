/*
 * Declares the user account contract: captcha login, captcha request time per telephone, stored
 * user info, an API profile fetch, push account binding and a token check. Network calls return
 * Flowables, while storage, timing and cleanup calls return directly.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.dbmodel.UserInfo
import com.bravofen.dunmi.proto.LoginRegisterResponse
import com.bravofen.dunmi.proto.UserInfoResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface UserInfoDataSource {

    fun getCaptcha(telephone: String, type: String): Flowable<ResponseBody>

    fun login(telephone: String, captcha: String): Flowable<LoginRegisterResponse>

    fun saveCaptchaTime(telephone: String)

    /**
     * Returns a Long for the given telephone.
     */
    fun getCaptchaRequestTime(telephone: String): Long

    fun logout()

    fun refreshBugly(userId: String)

    fun release()

    /**
     * Never null: an empty UserInfo when no user is stored.
     */
    fun getUserInfoFromRealm(): UserInfo

    fun setUserInfoToRealm(userInfo: UserInfo)

    fun deleteUserInfoFromRealm()

    fun getUserInfoFromAPI(): Flowable<UserInfoResponse>

    fun bindPushAccount(userId: String, accessToken: String)

    fun unBindPushAccount()

    /**
     * Answers directly with a Boolean, unlike the Flowable-based API calls.
     */
    fun checkToken(): Boolean
}
