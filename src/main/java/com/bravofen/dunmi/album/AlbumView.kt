/*
 * Screen callbacks. AlbumPresenter calls the scan and delete ones on start, success and failure.
 */
package com.bravofen.dunmi.album

import com.bravofen.dunmi.bean.AlbumDataBean

interface AlbumView {
    fun onScanStart()

    fun onScanAlbumSuccess(albumList: List<AlbumDataBean>)

    fun onScanFail()

    fun onDeleteStart()

    fun onDeleteSuccess()

    fun onDeleteFail()

    fun hideLoadingView()
}
