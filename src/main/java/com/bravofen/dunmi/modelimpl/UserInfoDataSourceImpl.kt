/*
 * Keeps the signed-in user and per-number captcha request times in Realm, builds captcha and login
 * requests for the shared API client, and ties session side effects together. Reads return
 * detached copies, or a fresh default object when no row matches. checkToken is the session gate:
 * an empty stored token leads to logout, which disconnects IoT, deletes the stored user, unbinds
 * push and reopens the login screen as a new task. Otherwise the user id is registered with push,
 * crash reporting and analytics.
 */
package com.bravofen.dunmi.modelimpl

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.contract.model.UserInfoDataSource
import com.bravofen.dunmi.dbmodel.RCaptcha
import com.bravofen.dunmi.dbmodel.UserInfo
import com.bravofen.dunmi.iot.IoTCenter
import com.bravofen.dunmi.proto.CaptchaRequest
import com.bravofen.dunmi.proto.LoginRegisterRequest
import com.bravofen.dunmi.proto.LoginRegisterResponse
import com.bravofen.dunmi.proto.UserInfoResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.utils.realm
import com.flurry.android.FlurryAgent
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Flowable
import okhttp3.ResponseBody

class UserInfoDataSourceImpl : UserInfoDataSource {
    /**
     * When the number has no stored record, the requestTime of a freshly built RCaptcha is
     * returned instead.
     */
    override fun getCaptchaRequestTime(telephone: String): Long {
        var rCaptcha = RCaptcha()
        realm {
            rCaptcha =
                it.where<RCaptcha>(RCaptcha::class.java).equalTo("telephone", telephone).findFirst()
                    ?.run {
                        // Copying out of Realm gives the caller a plain object that no longer
                        // depends on the managed row.
                        it.copyFromRealm(this)
                    } ?: RCaptcha()
        }
        return rCaptcha.requestTime
    }

    override fun saveCaptchaTime(telephone: String) {
        realm {
            val realmObject =
                it.where(RCaptcha::class.java).equalTo("telephone", telephone).findFirst()
            // The lookup runs before the transaction opens, but the write to an existing row must
            // happen inside it.
            it.beginTransaction()
            realmObject?.run {
                requestTime = System.currentTimeMillis()
                it.copyToRealmOrUpdate(this)
            } ?: run {
                // The telephone is passed as the primary key value of the new row.
                it.createObject(RCaptcha::class.java, telephone).requestTime =
                    System.currentTimeMillis()
            }
            it.commitTransaction()
        }
    }

    /**
     * The type argument is sent as registerMode, so the caller picks the captcha purpose.
     */
    override fun getCaptcha(telephone: String, type: String): Flowable<ResponseBody> =
        BravoFenAPI.api
            .getCaptcha(CaptchaRequest.newBuilder().apply {
                registerMode = type
                mobile = telephone
            }.build())

    override fun login(telephone: String, captcha: String): Flowable<LoginRegisterResponse> =
        BravoFenAPI.api
            .loginOrRegister(LoginRegisterRequest.newBuilder().apply {
                // Login always sends mode "2", unlike getCaptcha, which takes the mode from its
                // caller.
                registerMode = "2"
                mobile = telephone
                this.captcha = captcha
                // A brand reported as "unknown" is replaced by a placeholder string; otherwise
                // brand B and model M are sent as "B M".
                phoneModel = if (TextUtils.equals(
                        "unknown",
                        Build.BRAND
                    )
                ) ApplicationHolder.getApplicationContext().getString(R.string.holder_android_model) else Build.BRAND + " " + Build.MODEL
                // A release of "10" is sent as "Android 10"; "unknown" falls back to the same
                // placeholder string as the model.
                phoneSystem = if (TextUtils.equals(
                        "unknown",
                        Build.VERSION.RELEASE
                    )
                ) ApplicationHolder.getApplicationContext().getString(R.string.holder_android_model) else "Android " + Build.VERSION.RELEASE
            }.build())

    override fun logout() {
        // The IoT link is closed and the stored user removed before the login screen starts, so
        // nothing still holds the old session.
        IoTCenter.disconnect()
        deleteUserInfoFromRealm()
        unBindPushAccount()
        val intent = Intent(ApplicationHolder.getApplicationContext(), LoginActivity::class.java).apply {
            // NEW_TASK is needed because the activity is started from the application context, and
            // CLEAR_TASK drops the activities already open.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        ApplicationHolder.getApplicationContext().startActivity(intent)
    }

    override fun checkToken(): Boolean {
        val userInfo = getUserInfoFromRealm()
        return if (TextUtils.isEmpty(userInfo.token)) {
            logout()
            false
        } else {
            // The push alias is the user id joined directly to the token, so a new token binds a
            // different alias.
            bindPushAccount(userInfo.userId, userInfo.token)
            refreshBugly(userInfo.userId)
            FlurryAgent.setUserId(userInfo.userId)
            true
        }
    }

    override fun setUserInfoToRealm(userInfo: UserInfo) {
        realm {
            it.beginTransaction()
            // An existing row with the same primary key is overwritten rather than duplicated.
            it.copyToRealmOrUpdate(userInfo)
            it.commitTransaction()
        }
    }

    override fun getUserInfoFromRealm(): UserInfo {
        var userInfo = UserInfo()
        realm {
            // Only the first stored UserInfo is read, since the code assumes one signed-in user.
            userInfo = it.where<UserInfo>(UserInfo::class.java).findFirst()?.run {
                it.copyFromRealm(this)
            } ?: UserInfo()
        }
        return userInfo
    }

    override fun deleteUserInfoFromRealm() {
        realm {
            it.beginTransaction()
            // Every UserInfo row is deleted, not only the current user's.
            it.where<UserInfo>(UserInfo::class.java).findAll().deleteAllFromRealm()
            it.commitTransaction()
        }
    }

    override fun getUserInfoFromAPI(): Flowable<UserInfoResponse> = BravoFenAPI.api
        .getUserInfo()

    override fun bindPushAccount(userId: String, accessToken: String) {
        PushServiceFactory.getCloudPushService()
            .bindAccount(userId + accessToken, object : CommonCallback {
                override fun onSuccess(msg: String) {
                    Log.i(
                        "MyMessageReceiver",
                        "bindAccount onSuccess msg=$msg"
                    )
                }

                override fun onFailed(errorCode: String, errorMsg: String) {
                    Log.i(
                        "MyMessageReceiver",
                        "bindAccount onFailed msg=$errorCode, msg2=$errorMsg"
                    )
                }
            })
    }

    override fun unBindPushAccount() {
        PushServiceFactory.getCloudPushService()
            .unbindAccount(object : CommonCallback {
                override fun onSuccess(msg: String?) {
                    Log.i(
                        "MyMessageReceiver",
                        "unbindAccount onSuccess msg=$msg"
                    )
                }

                override fun onFailed(errorCode: String?, errorMsg: String?) {
                    Log.i(
                        "MyMessageReceiver",
                        "unbindAccount onFailed msg=$errorCode, msg2=$errorMsg"
                    )
                }
            })
    }

    override fun refreshBugly(userId: String) {
        CrashReport.setUserId(userId)
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun release() {}
}
