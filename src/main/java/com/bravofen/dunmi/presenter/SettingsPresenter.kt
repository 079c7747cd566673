/*
 * Fetches the user's info on an IO thread and passes it to the view on the main thread, with
 * failures sent to APIExceptionNormalHandler. logout is handed straight to the data source. The
 * fetch's subscription is held in a CompositeDisposable, which release clears.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.contract.view.SettingsView
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.proto.UserInfoResponse
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(private val settingsView: SettingsView) {
    private val userInfoDataSourceImpl: UserInfoDataSourceImpl
    private val compositeDisposable = CompositeDisposable()
    init {
        userInfoDataSourceImpl = UserInfoDataSourceImpl()
    }

    fun getUserInfoFromAPI() {
        compositeDisposable.add(
            userInfoDataSourceImpl.getUserInfoFromAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userInfoResponse: UserInfoResponse ->
                    settingsView.showUserInfo(
                        userInfoResponse
                    )
                },
                { throwable: Throwable ->
                    APIExceptionNormalHandler(throwable).handle()
                }
            ))
    }

    fun logout() {
        userInfoDataSourceImpl.logout()
    }

    fun release() {
        // Drops any pending user-info request, so showUserInfo is not called after release; the
        // presenter can still start new requests afterward.
        compositeDisposable.clear()
    }

}
