/*
 * Reads and writes the push settings through BravoFenAPI.api: the getter returns the settings
 * response stream, the setter sends the given request and returns the raw response body.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.PushSettingDataSource
import com.bravofen.dunmi.proto.PushSettingRequest
import com.bravofen.dunmi.proto.PushSettingResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import io.reactivex.Flowable
import okhttp3.ResponseBody

class PushSettingDataSourceImpl: PushSettingDataSource {

    override fun getPushSettingFromAPI(): Flowable<PushSettingResponse> {
        return BravoFenAPI.api.getPushSetting()
    }

    override fun setPushSettingToAPI(pushSettingRequest: PushSettingRequest): Flowable<ResponseBody> {
        return BravoFenAPI.api.putPushSetting(pushSettingRequest)
    }
}
