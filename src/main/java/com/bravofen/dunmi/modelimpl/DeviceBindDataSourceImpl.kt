/*
 * Forwards device binding calls to BravoFenAPI.api: one submits a DeviceBindRequest as given, the
 * other fetches the QR code regex, and both return the API Flowable with no caching or changes.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.DeviceBindDataSource
import com.bravofen.dunmi.proto.DeviceBindRequest
import com.bravofen.dunmi.proto.GetQRCodeRegexResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import io.reactivex.Flowable
import okhttp3.ResponseBody

class DeviceBindDataSourceImpl: DeviceBindDataSource {
    override fun bindDevice(requestBody: DeviceBindRequest): Flowable<ResponseBody> {
        return BravoFenAPI.api.bindDevice(requestBody)
    }

    override fun getQRCodeRegex(): Flowable<GetQRCodeRegexResponse> {
        return BravoFenAPI.api.getQRCodeRegex()
    }
}
