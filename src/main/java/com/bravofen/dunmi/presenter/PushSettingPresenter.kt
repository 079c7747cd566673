/*
 * Loads and saves push-notification settings. getSettings fetches them on an IO thread and maps
 * each Status field to a boolean before handing a PushSettingsBean to the view. changeSetting does
 * the reverse: it builds a PushSettingRequest from booleans and the do-not-disturb times, then
 * sends it. Each request tells the view when it starts and when it finishes or fails, and failures
 * also go to APIExceptionNormalHandler. No in-flight guard exists, so repeated calls each send a
 * request. release() clears all held subscriptions.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.bean.PushSettingsBean
import com.bravofen.dunmi.contract.model.PushSettingDataSource
import com.bravofen.dunmi.contract.view.PushSettingsView
import com.bravofen.dunmi.modelimpl.PushSettingDataSourceImpl
import com.bravofen.dunmi.proto.PushSettingRequest
import com.bravofen.dunmi.proto.PushSettingRequest.Status.CLOSE
import com.bravofen.dunmi.proto.PushSettingRequest.Status.OPEN
import com.bravofen.dunmi.proto.PushSettingResponse
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PushSettingPresenter(private val pushSettingsView: PushSettingsView) {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val pushSettingDataSource: PushSettingDataSource = PushSettingDataSourceImpl()

    fun getSettings() {
        pushSettingsView.onGetSettingsStarted()
        val flowable = pushSettingDataSource
                .getPushSettingFromAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Each emission from the Flowable updates the view, and completion is not handled.
        compositeDisposable.add(flowable.subscribeBy(
                onError = {
                    pushSettingsView.onGetSettingsFailed()
                    APIExceptionNormalHandler(it).handle()
                },
                onNext = {
                    // Constructor order: basic, sound, vibrate, do-not-disturb, begin, end
                    pushSettingsView.onGetSettingsFinished(PushSettingsBean(
                            it.basicStatus == PushSettingResponse.Status.OPEN,
                            it.soundStatus == PushSettingResponse.Status.OPEN,
                            it.vibrateStatus == PushSettingResponse.Status.OPEN,
                            it.dndStatus == PushSettingResponse.Status.OPEN,
                            it.dndBeginTime,
                            it.dndEndTime)
                    )
                }
        ))
    }

    /**
     * The parameter order (main, dnd, vibrate, sound) differs from the PushSettingsBean order, so
     * callers must not pass the bean's fields positionally.
     */
    fun changeSetting(mainSwitch: Boolean, dndSwitch: Boolean, vibrateSwitch: Boolean, soundSwitch: Boolean,
                      beginTime: Long, endTime: Long) {
        // Exceptions thrown while building or subscribing are printed and reported as a set
        // failure. Network errors arrive through onError instead.
        try {
            val pushSettingRequest = PushSettingRequest.newBuilder()
                    .setDndBeginTime(beginTime)
                    .setDndEndTime(endTime)
                    .setBasicStatus(if (mainSwitch) OPEN else CLOSE)
                    .setDndStatus(if (dndSwitch) OPEN else CLOSE)
                    .setVibrateStatus(if (vibrateSwitch) OPEN else CLOSE)
                    .setSoundStatus(if (soundSwitch) OPEN else CLOSE)
                    .build()
            sendPushSettingToAPI(pushSettingRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            pushSettingsView.onSetSettingsFailed()
        }
    }

    private fun sendPushSettingToAPI(pushSettingRequest: PushSettingRequest) {
        // This runs before the request is sent, so if the send throws, the view gets started
        // followed by failed.
        pushSettingsView.onSetSettingsStarted()
        val flowable = pushSettingDataSource
                .setPushSettingToAPI(pushSettingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(flowable.subscribeBy(
                onError = {
                    pushSettingsView.onSetSettingsFailed()
                    APIExceptionNormalHandler(it).handle()
                },
                onNext = { pushSettingsView.onSetSettingsFinished() }
        ))
    }

    fun release() {
        // Clearing disposes outstanding requests, so their view callbacks no longer fire.
        compositeDisposable.clear()
    }

}
