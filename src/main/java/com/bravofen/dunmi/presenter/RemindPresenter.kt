/*
 * Forwards the calls to enter and exit delete mode straight to the view; deleteReminder only shows
 * a toast containing the position.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.contract.view.RemindView
import com.bravofen.dunmi.utils.ToastUtil

class RemindPresenter(private val remindView: RemindView) {

    fun enterDeleteMode() {
        remindView.enterDeleteMode()
    }

    fun exitDeleteMode() {
        remindView.exitDeleteMode()
    }

    fun deleteReminder(position: Int) {
        ToastUtil.send("删除记录 " + position)
    }
}
