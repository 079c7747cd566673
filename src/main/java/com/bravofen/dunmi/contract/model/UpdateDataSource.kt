/*
 * Declares one call that fetches update information as a Flowable.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.proto.UpdateInfoResponse
import io.reactivex.Flowable

interface UpdateDataSource {
    fun getUpdateInfo(): Flowable<UpdateInfoResponse>
}
