/*
 * Callbacks reporting a finished download's file path, or that the download was cancelled.
 */
package com.bravofen.dunmi.contract.view

interface DownloadView {

    /**
     * 下载成功
     */
    fun onDownloadComplete(filePath: String)

    /**
     * 下载取消
     */
    fun onDownloadCancel()
}
