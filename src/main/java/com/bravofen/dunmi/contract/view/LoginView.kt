/*
 * Login screen callbacks for opening the main UI and setting the login button state, on top of
 * CaptchaView.
 */
package com.bravofen.dunmi.contract.view

interface LoginView : CaptchaView {

    fun showMainUI()

    fun disableLoginBtn()

    fun enableLoginBtn()

    fun checkLoginBtn()
}
