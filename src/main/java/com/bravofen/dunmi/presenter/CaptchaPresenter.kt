/*
 * Requests an SMS captcha for a phone number and runs the cooldown countdown on the view's captcha
 * button. getCaptcha disposes any previous request, so at most one is alive. On success it records
 * the request time through the data source and starts checkCaptchaTimeout, which derives the
 * seconds left from that stored time and updates the button text every second. The class is open,
 * so subclasses can extend cancelAPIRequest and release.
 */
package com.bravofen.dunmi.presenter

import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.CaptchaView
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.LogUtil
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

open class CaptchaPresenter(private val captchaView: CaptchaView) {
    val userInfoDataSourceImpl = UserInfoDataSourceImpl()
    private var captchaDisposable : Disposable?=null
    private var countDownDisposable : Disposable ?= null
    fun getCaptcha(telephone: String,type:String) {
        captchaDisposable?.dispose()
        captchaDisposable = userInfoDataSourceImpl.getCaptcha(telephone,type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                captchaView?.showLoadingView()
            }
            .doOnCancel {
                captchaView?.hideLoadingView()
                Log.e("mumu","发送验证码取消")
            }
            .doOnTerminate {
                // doOnTerminate covers success and error and doOnCancel covers disposal, so every
                // exit path hides the loading view.
                captchaView?.hideLoadingView()
            }
            .subscribe(
                {
                    userInfoDataSourceImpl.saveCaptchaTime(telephone)
                    checkCaptchaTimeout(telephone)
                },
                {
                    APIExceptionNormalHandler(it).handle()
                    LogUtil.e("Captcha", "获取验证码失败", it)
                }
            )

    }

    private fun checkCaptchaTimeout(telephone: String) {
        try {
            val captchaRequestTime = userInfoDataSourceImpl.getCaptchaRequestTime(telephone)
            val currentTimeMillis = System.currentTimeMillis()
            // Seconds left of the 60 second captcha cooldown
            val waitTime: Int
            // The 60 second window is inclusive. A request made 15,000 ms ago gives (-15000 +
            // 60000) / 1000 = 45 seconds, while a stored time in the future or older than a minute
            // gives 0.
            waitTime = if (currentTimeMillis in captchaRequestTime..(captchaRequestTime + 60 * 1000)) {
                ((captchaRequestTime - currentTimeMillis + 60 * 1000) / 1000).toInt()
            } else {
                0
            }
            if (waitTime > 0) {
                captchaView.disableCaptchaBtn()
            }
            // Disposing the old countdown keeps two timers from writing to the same button.
            countDownDisposable?.dispose()
            // interval emits 0, 1, 2 and so on, starting one second after subscription. With
            // waitTime 45 the button reads 45秒, 44秒 and so on, and at tick 45 it is reset to the
            // get-captcha text and checkCaptchaBtn is called.
            countDownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { time ->
                    captchaView?.setCaptchaBtnText("${waitTime - time}秒")
                    val nowWaitTime = waitTime - time
                    if (nowWaitTime <= 0) {
                        captchaView?.setCaptchaBtnText(
                            ApplicationHolder.getApplicationContext()
                                .resources.getString(R.string.get_captcha)
                        )
                        captchaView?.checkCaptchaBtn()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    open fun cancelAPIRequest() {
        captchaDisposable?.dispose()
        countDownDisposable?.dispose()
    }
    open fun release(){
        // The data source is released first, then both the captcha request and the countdown are
        // disposed.
        userInfoDataSourceImpl?.release()
        cancelAPIRequest()
    }

}
