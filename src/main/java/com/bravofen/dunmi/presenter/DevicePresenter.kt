/*
 * Drives a device-list screen: it fetches the devices on an IO thread, turns the protocol response
 * into DeviceInfo objects, sorts them and hands the view a list, an empty notice or a failure
 * notice on the main thread. Rename and remove requests follow the same pattern, and a successful
 * removal fetches the list again. One boolean per request kind is set on subscribe and cleared in
 * doFinally, so a second call of that kind is dropped while one is in flight. Every subscription
 * joins one CompositeDisposable that release() clears.
 */
package com.bravofen.dunmi.presenter

import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.bean.DeviceList
import com.bravofen.dunmi.contract.model.DeviceDataSource
import com.bravofen.dunmi.contract.view.DeviceView
import com.bravofen.dunmi.modelimpl.DeviceDataSourceImpl
import com.bravofen.dunmi.proto.DeviceListResponse
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.FlurryUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DevicePresenter(private val deviceView: DeviceView) {

    private val deviceDataSource: DeviceDataSource = DeviceDataSourceImpl()

    /**
     * True from subscription until the fetch ends, so overlapping fetches collapse into one.
     */
    private var isGetListing = false

    private var isRenaming = false

    private var isRemoving = false

    private val compositeDisposable = CompositeDisposable()

    private fun getDeviceList() {
        if (isGetListing) {
            return
        }
        compositeDisposable.add(deviceDataSource
            .getDeviceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isGetListing = true
            }.doFinally {
                // doFinally runs on success, error and release(), so the loading toast is hidden
                // and the flag cleared either way.
                deviceView.hideLoadDeviceToast()
                isGetListing = false
            }.subscribe({
                deviceListResponse ->
                val list = packagedDeviceData(deviceListResponse)
                // An empty list, including a null or empty response, shows the no-device state
                // instead of a list.
                if (list.size > 0) {
                    if (list.size > 1) {
                        // Highest status first. sortByDescending is stable, so statuses [0, 1, 0]
                        // become [1, 0, 0] with the two zeros in response order.
                        list.sortByDescending {it.status}
                    }
                    deviceView.showDeviceList(DeviceList(list))
                } else {
                    deviceView.showNoDevice()
                }
            }, {
                // The view only learns of the failure here; the error itself goes to the shared
                // handler.
                error ->
                APIExceptionNormalHandler(error).handle()
                deviceView.showGetDeviceListFailed()
            }))
    }

    /**
     * Returns an empty list when the response has no devices. The count event is sent only when
     * there is at least one device.
     */
    private fun packagedDeviceData(deviceListResponse: DeviceListResponse): ArrayList<DeviceInfo> {
        val repeatedField = deviceListResponse.deviceList
        val list = ArrayList<DeviceInfo>()
        if (repeatedField != null && repeatedField.size > 0) {
            FlurryUtils.createEvent().params("device_count", "${repeatedField.size}").event("event_device_count")
            for (it in repeatedField) {
                list.add(DeviceInfo(
                    deviceModel = it.deviceModel,
                    deviceId = it.deviceId,
                    deviceNickname = it.deviceNickname,
                    battery = it.battery,
                    status = it.status,
                    tutkKey = it.tutkKey.toByteArray(),
                    signKey = it.signKey.toByteArray(),
                    tutkUUID = it.tutkUuid))
            }
        }
        return list
    }

    /**
     * Unlike loadDeviceList, this fetches without first showing the loading toast.
     */
    fun refreshDeviceList() {
        getDeviceList()
    }

    /**
     * The position is passed to the view unchanged on success. On failure the view is not told, so
     * the old name stays shown.
     */
    fun renameDevice(position: Int, deviceId: String, name: String) {
        if (isRenaming) {
            return
        }
        compositeDisposable.add(deviceDataSource
            .rename(deviceId, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isRenaming = true
            }.doFinally {
                isRenaming = false
            }.subscribe({
                deviceView.updateDeviceName(position, name)
            }, {
                e ->
                APIExceptionNormalHandler(e).handle()
            })
        )
    }

    fun removeDevice(deviceId: String) {
        if (isRemoving) {
            return
        }
        compositeDisposable.add(deviceDataSource
            .remove(deviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isRemoving = true
            }.doFinally {
                isRemoving = false
            }.subscribe({
                // If a fetch is already in flight, this refresh is skipped and the running fetch's
                // result is shown.
                refreshDeviceList()
            }, {
                e ->
                APIExceptionNormalHandler(e).handle()
            }))
    }

    fun loadDeviceList() {
        // If a fetch is already running, getDeviceList returns early, and that fetch's doFinally
        // hides this toast.
        deviceView.showLoadDeviceToast()
        getDeviceList()
    }

    fun release() {
        // clear() disposes the pending requests but keeps the container usable, so the presenter
        // can still issue requests afterwards.
        compositeDisposable.clear()
    }
}
