/*
 * Declares device management as Flowable calls: listing devices, and reading status, removing or
 * renaming one device by deviceId.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.proto.DeviceListResponse
import com.bravofen.dunmi.proto.DeviceStatusResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface DeviceDataSource {

    fun getDeviceList(): Flowable<DeviceListResponse>

    fun getDeviceStatus(deviceId: String): Flowable<DeviceStatusResponse>

    /**
     * Removal and renaming yield only the raw response body, with no parsed result type.
     */
    fun remove(deviceId: String): Flowable<ResponseBody>

    fun rename(deviceId: String, name: String): Flowable<ResponseBody>
}
