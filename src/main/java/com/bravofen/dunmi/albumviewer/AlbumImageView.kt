package com.bravofen.dunmi.albumviewer

import com.bravofen.dunmi.bean.AlbumDataBean

/**
 * Callbacks the presenter uses to deliver scanned album images or a failure.
 */
interface AlbumImageView {
    fun onGetAlbumFileSuccess(data: List<AlbumDataBean>)
    fun onGetAlbumFileFail()
}
