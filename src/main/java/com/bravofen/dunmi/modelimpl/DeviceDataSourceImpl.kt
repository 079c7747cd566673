/*
 * Device operations keyed by device id, each a direct BravoFenAPI.api call returning its Flowable:
 * rename, delete, list and status query. Only rename does work of its own, building a basic-info
 * request that carries the new nickname.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.DeviceDataSource
import com.bravofen.dunmi.proto.DeviceBasicInfoPUTRequest
import com.bravofen.dunmi.proto.DeviceListResponse
import com.bravofen.dunmi.proto.DeviceStatusResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import io.reactivex.Flowable
import okhttp3.ResponseBody

class DeviceDataSourceImpl: DeviceDataSource {
    override fun rename(deviceId: String, name: String): Flowable<ResponseBody> {
        // Only the nickname is set; every other field of the request keeps its builder default.
        val deviceBasicInfoPUTRequest = DeviceBasicInfoPUTRequest.newBuilder()
        deviceBasicInfoPUTRequest.deviceNickname = name
        return BravoFenAPI.api.changeDeviceBasicInfo(deviceId, deviceBasicInfoPUTRequest.build())
    }

    override fun remove(deviceId: String): Flowable<ResponseBody> {
        return BravoFenAPI.api.deleteDevice(deviceId)
    }

    override fun getDeviceList(): Flowable<DeviceListResponse> {
        return BravoFenAPI.api.getDeviceList()
    }

    override fun getDeviceStatus(deviceId: String): Flowable<DeviceStatusResponse> {
        return BravoFenAPI.api.getDeviceStatus(deviceId)
    }
}
