/*
 * Turns a scanned QR code into a device binding request and reports progress and outcome to the
 * view. checkQRCode fetches a regex from the data source and uses it to pull an encoded payload
 * out of the scanned text. It decodes that payload into a DeviceBindRequest and hands it to
 * bindDevice, which sends it. Both requests run on io, deliver on the main thread and live in one
 * CompositeDisposable, so cancelAPIRequest or release stops whichever step is running.
 */
package com.bravofen.dunmi.presenter

import android.util.Base64
import com.bravofen.dunmi.contract.model.DeviceBindDataSource
import com.bravofen.dunmi.contract.view.AddDeviceView
import com.bravofen.dunmi.modelimpl.DeviceBindDataSourceImpl
import com.bravofen.dunmi.proto.DeviceBindRequest
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.exception.ExceptionUtils
import java.util.concurrent.TimeUnit

class AddDevicePresenter(addDeviceView: AddDeviceView) {

    private val addDeviceView: AddDeviceView
    private val dataSource: DeviceBindDataSource
    private val compositeDisposable: CompositeDisposable

    init {
        this.addDeviceView = addDeviceView
        this.dataSource = DeviceBindDataSourceImpl()
        this.compositeDisposable = CompositeDisposable()
    }


    fun checkQRCode(qrcodeResult: String) {
        // Each result is held one second before it reaches the handlers. The loading view and
        // disabled QR decoding are applied as soon as the request is subscribed.
        compositeDisposable.add(
            dataSource.getQRCodeRegex()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    addDeviceView.showLoadingView()
                    addDeviceView.disableQRDecoding()
                }.doOnCancel {
                    addDeviceView.hideLoadingView()
                }
                .subscribe({
                    try {
                        // The pattern comes from the response's replace field, and only the first
                        // match in the scanned text is used. An invalid pattern, bad Base64 or
                        // unparsable bytes all land in the catch below and show the code as
                        // invalid.
                        val qrCodeRegex = Regex(it.replace)
                        val result = qrCodeRegex.find(qrcodeResult)
                        result?.let {
                            // The matched part is a URL-safe Base64 encoded DeviceBindRequest
                            val bindDeviceReqBody = Base64.decode(result.value,  Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                            val bindBody = DeviceBindRequest.parseFrom(bindDeviceReqBody)
                            bindDevice(bindBody)
                        } ?: let {
                            FlurryUtils.createEvent()
                                .params("result", "UNSUPPORT_QRCODE_FAILED")
                                .event("event_bind_fail")
                            addDeviceView.showQRCodeInvalid()
                        }
                    } catch (e: Exception) {
                        LogUtil.e("addDevice", "QR Reg", e)
                        addDeviceView.showQRCodeInvalid()
                    }
                }, {
                    LogUtil.e("addDevice", "QR 请求regex失败", it)
                    FlurryUtils.createEvent()
                        .params("result", "GET_BIND_CONNECT_FAILED")
                        .params("addition", ExceptionUtils.getStackTrace(it))
                        .event("event_bind_fail")
                    // A failed regex fetch counts as a bind failure rather than an invalid code,
                    // after the shared API error handler has processed the error.
                    APIExceptionNormalHandler(it).handle()
                    addDeviceView.onBindFail()
                })
        )
    }

    private fun bindDevice(requestBody: DeviceBindRequest) {
        // This runs as a second request in the same container, so cancelAPIRequest also cancels a
        // binding already in flight and hides the loading view through doOnCancel.
        compositeDisposable.add(
            dataSource.bindDevice(requestBody)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCancel {
                    addDeviceView.hideLoadingView()
                }
                .subscribe({
                    FlurryUtils.createEvent().event("event_bind_success")
                    addDeviceView.onBindSuccess()
                }, {
                    FlurryUtils.createEvent()
                        .params("result", "NETWORK_CONNECT_FALIED")
                        .params("addition", ExceptionUtils.getStackTrace(it))
                        .event("event_bind_fail")
                    APIExceptionNormalHandler(it).handle()
                    LogUtil.e("BindDevice", "bindDevice fail", it)
                    addDeviceView.onBindFail()

                })
        )
    }

    fun cancelAPIRequest() {
        // clear disposes every tracked request but keeps the container reusable, so checkQRCode
        // can be called again afterwards.
        compositeDisposable.clear()
    }

    fun release() {
        cancelAPIRequest()
    }

}
