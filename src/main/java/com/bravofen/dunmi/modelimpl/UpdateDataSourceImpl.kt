/*
 * Fetches update information from BravoFenAPI.api and returns its Flowable unchanged, with no
 * caching or parsing.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.UpdateDataSource
import com.bravofen.dunmi.proto.UpdateInfoResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import io.reactivex.Flowable

class UpdateDataSourceImpl: UpdateDataSource {
    override fun getUpdateInfo(): Flowable<UpdateInfoResponse> {
        return BravoFenAPI.api.getUpdateInfo()
    }
}
