package com.bravofen.dunmi.albumviewer

import com.bravofen.dunmi.utils.AlbumFileManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AlbumImagePresenter(private val albumView: AlbumImageView) {
    private val disposableList = CompositeDisposable()

    fun getAlbumImage(deviceId: String) {
        // just(1) only starts the chain. The file scan in map runs on the io thread and the list,
        // or the failure, is delivered on the main thread.
        val disposal = Flowable.just(1).subscribeOn(Schedulers.io()).map {
            AlbumFileManager.getImageFile(deviceId)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            albumView.onGetAlbumFileSuccess(it)
        }, {
            it.printStackTrace()
            albumView.onGetAlbumFileFail()
        })
        // Every subscription is kept in disposableList.
        disposableList.add(disposal)
    }

    /**
     * Called when the screen is destroyed, so that a running scan no longer calls it back.
     */
    fun release() {
        disposableList.clear()
    }
}
