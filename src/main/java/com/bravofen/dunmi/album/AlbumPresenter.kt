/*
 * Runs the album scan and file deletion as RxJava chains in the background and reports their
 * start, result or failure to AlbumView on the main thread. Each subscription is kept in one
 * CompositeDisposable, and release() ends any chains still running.
 */
package com.bravofen.dunmi.album

import com.bravofen.dunmi.bean.AlbumDataBean
import com.bravofen.dunmi.utils.AlbumFileManager

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

class AlbumPresenter(var albumView: AlbumView, var deviceId: String) {

    private val disposableList = CompositeDisposable()

    /**
     * 扫描设备的本地相册文件
     */
    fun scanAlbum() {
        val disposable = Flowable.just(1)
            .delay(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Fires when the chain is subscribed, before any file work starts.
                albumView.onScanStart()
            }
            .map {
                // A thrown exception here skips onScanAlbumSuccess and goes to the error branch.
                return@map AlbumFileManager.getAllFile(deviceId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    albumView.onScanAlbumSuccess(it)
                }, {
                    it.printStackTrace()
                    albumView.onScanFail()
                }
            )
        disposableList.add(disposable)
    }

    fun deleteRecords(data: ArrayList<AlbumDataBean>) {
        val disposable = Flowable.just(1)
            .delay(0, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                albumView.onDeleteStart()
            }
            .map {
                // Deletes in order and stops at the first false. Files deleted before it stay
                // deleted, and only onDeleteFail is reported. An empty list succeeds at once.
                for (bean in data) {
                    if (!AlbumFileManager.deleteAlbumFile(deviceId, bean)) {
                        throw IOException("cannot delete ${bean.path}")
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    albumView.onDeleteSuccess()
                }, {
                    it.printStackTrace()
                    albumView.onDeleteFail()
                }
            )
        disposableList.add(disposable)
    }

    /**
     * Called when the screen is destroyed, so that a running scan or delete no longer calls it back.
     */
    fun release() {
        // clear() disposes the current chains but leaves the container usable, so scanAlbum or
        // deleteRecords can still be called afterwards.
        disposableList.clear()
    }
}
