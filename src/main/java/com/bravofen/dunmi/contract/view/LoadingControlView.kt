/*
 * Pair of calls that show and hide a loading view; CaptchaView extends it.
 */
package com.bravofen.dunmi.contract.view

interface LoadingControlView {
    fun showLoadingView()

    fun hideLoadingView()
}
