/*
 * Checks whether a newer app build exists and tells the view which case applies. checkUpdate
 * fetches update info on the io scheduler, compares it with the caller's version code on the main
 * thread, and keeps the subscription in a shared CompositeDisposable so release can drop it.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.contract.model.UpdateDataSource
import com.bravofen.dunmi.contract.view.AboutView
import com.bravofen.dunmi.modelimpl.UpdateDataSourceImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AboutPresenter(private val aboutView: AboutView) {
    private val updateDataSource: UpdateDataSource = UpdateDataSourceImpl()
    private val compositeDisposable = CompositeDisposable()
    fun checkUpdate(versionCode: Int) {
        compositeDisposable.add(
            updateDataSource.getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                    it.printStackTrace()
                        aboutView.getUpdateInfoError()
                    },
                    onNext = { updateInfoResponse ->
                        if (versionCode < updateInfoResponse.version) {
                            // Only a strictly larger server version prompts an update. Installed
                            // 12 against server 13 shows the dialog, while 13 against 13 falls
                            // through to the up-to-date message.
                            aboutView.showAppUpdateDialog(
                                updateInfoResponse.updateInfoUrl,
                                updateInfoResponse.downloadUrl
                            )
                        }else{
                            aboutView.showAppVersionUpToDate()
                        }
                    }
                ))
    }

    fun release(){
        compositeDisposable.clear()
    }
}
