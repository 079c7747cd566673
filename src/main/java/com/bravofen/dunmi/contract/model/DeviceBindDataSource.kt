/*
 * Declares device binding as two Flowable calls: fetching a QR code regex response and posting a
 * bind request.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.proto.DeviceBindRequest
import com.bravofen.dunmi.proto.GetQRCodeRegexResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface DeviceBindDataSource {
    fun getQRCodeRegex(): Flowable<GetQRCodeRegexResponse>
    fun bindDevice(requestBody: DeviceBindRequest): Flowable<ResponseBody>
}
