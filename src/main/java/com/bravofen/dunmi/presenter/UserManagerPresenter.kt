/*
 * Handles sign-in state on top of CaptchaPresenter. login() sends the phone number and captcha
 * through the inherited user data source, and on success stores the returned token and user id,
 * binds the push account and sets the user id for Bugly and Flurry. checkToken() repeats that
 * binding for an already stored user or, when no token is stored, calls logout(), which
 * disconnects IoT, clears the stored user and push binding and restarts at LoginActivity. Only one
 * login request is kept at a time, and cancelAPIRequest() and release() dispose it.
 */
package com.bravofen.dunmi.presenter

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.activity.LoginActivity
import com.bravofen.dunmi.contract.view.CaptchaView
import com.bravofen.dunmi.contract.view.LoginView
import com.bravofen.dunmi.dbmodel.UserInfo
import com.bravofen.dunmi.iot.IoTCenter
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.LogUtil
import com.flurry.android.FlurryAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class UserManagerPresenter(private val captchaView: CaptchaView) : CaptchaPresenter(captchaView) {

    private var loginDisposable: Disposable? = null

    fun login(telephone: String, captcha: String) {
        // Disposing the previous request first means a repeated login cancels the older one, whose
        // doOnCancel hides the loading view.
        loginDisposable?.dispose()
        loginDisposable = userInfoDataSourceImpl
                .login(telephone, captcha)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { captchaView.showLoadingView() }
                .doOnCancel {
                    // Runs when the request is disposed before finishing, a case doOnTerminate
                    // does not cover.
                    captchaView.hideLoadingView()
                    Log.e("mumu", "登录取消")
                }
                .doOnTerminate { captchaView.hideLoadingView() }
                .subscribe(
                        { loginRegisterResponse ->
                            val userInfo = UserInfo(0, telephone,
                                            loginRegisterResponse.accessToken,
                                            loginRegisterResponse.userId)
                            // Persisted so checkToken() can restore this session on later starts
                            // without a new login.
                            userInfoDataSourceImpl.setUserInfoToRealm(userInfo)
                            userInfoDataSourceImpl.bindPushAccount(userId = loginRegisterResponse.userId,
                                                                    accessToken = loginRegisterResponse.accessToken)
                            userInfoDataSourceImpl.refreshBugly(userInfo.userId)
                            FlurryAgent.setUserId(userInfo.userId)

                            // Only a LoginView moves on to the main UI; other captcha views just
                            // get the data stored.
                            if (captchaView is LoginView) {
                                captchaView.showMainUI()
                            }
                        },
                        { throwable ->
                            APIExceptionNormalHandler(throwable).handle()
                            // Failures are handled and logged only; stored user info is left
                            // unchanged.
                            LogUtil.e("UserManager", "登录失败", throwable)
                        })
    }

    fun logout() {
        IoTCenter.disconnect()
        userInfoDataSourceImpl.deleteUserInfoFromRealm()
        userInfoDataSourceImpl.unBindPushAccount()
        val intent = Intent(ApplicationHolder.getApplicationContext(), LoginActivity::class.java)
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // removes the signed-in screens so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ApplicationHolder.getApplicationContext().startActivity(intent)
    }

    fun checkToken(): Boolean {
        val userInfo = userInfoDataSourceImpl.getUserInfoFromRealm()
        // A null or empty token counts as signed out.
        return if (TextUtils.isEmpty(userInfo.token)) {
            logout()
            false
        } else {
            // Re-registers push, Bugly and Flurry ids for the restored user, as a successful login
            // does.
            userInfoDataSourceImpl.bindPushAccount(userId = userInfo.userId, accessToken = userInfo.token)
            userInfoDataSourceImpl.refreshBugly(userInfo.userId)
            FlurryAgent.setUserId(userInfo.userId)

            true
        }
    }

    override fun cancelAPIRequest() {
        super.cancelAPIRequest()
        // Also disposes the pending login; disposing an already disposed request has no effect.
        loginDisposable?.dispose()
    }

    override fun release() {
        super.release()
        // Runs after the parent's release, so the pending login is disposed on release as well.
        cancelAPIRequest()
    }
}
