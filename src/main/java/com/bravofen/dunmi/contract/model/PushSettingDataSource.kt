/*
 * Declares reading push settings from the API and writing them back through a request object, both
 * as Flowables.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.proto.PushSettingRequest
import com.bravofen.dunmi.proto.PushSettingResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody

interface PushSettingDataSource {
    fun getPushSettingFromAPI(): Flowable<PushSettingResponse>
    /**
     * Returns the raw body rather than a parsed response.
     */
    fun setPushSettingToAPI(pushSettingRequest: PushSettingRequest): Flowable<ResponseBody>
}
