/*
 * Moves a reminder screen into and out of delete mode.
 */
package com.bravofen.dunmi.contract.view

interface RemindView {
    /**
     * 进入删除模式
     */
    fun enterDeleteMode()

    /**
     * 退出删除模式
     */
    fun exitDeleteMode()
}
