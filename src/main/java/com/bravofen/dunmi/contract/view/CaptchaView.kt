/*
 * Sets the text and enabled state of a captcha request button, plus the loading view calls from
 * LoadingControlView.
 */
package com.bravofen.dunmi.contract.view

interface CaptchaView : LoadingControlView {

    fun setCaptchaBtnText(text: String)

    fun disableCaptchaBtn()

    fun enableCaptchaBtn()

    fun checkCaptchaBtn()
}
