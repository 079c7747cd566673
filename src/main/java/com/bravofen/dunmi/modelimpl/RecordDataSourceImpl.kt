/*
 * Fetches record details by id and paged record lists for a device and date through
 * BravoFenAPI.api, with no caching.
 */
package com.bravofen.dunmi.modelimpl

import com.bravofen.dunmi.contract.model.RecordDataSource
import com.bravofen.dunmi.proto.RecordDetailsResponse
import com.bravofen.dunmi.proto.RecordListResponse
import com.bravofen.dunmi.retrofit.BravoFenAPI
import io.reactivex.Flowable

class RecordDataSourceImpl: RecordDataSource {

    override fun getRecordDetails(recordId: String): Flowable<RecordDetailsResponse> {
        return BravoFenAPI.api.getRecordDetails(recordId)
    }

    override fun getRecords(deviceId: String, date: String, page: Int, alarmtype: Int?, mediatype: Int?): Flowable<RecordListResponse> {
        // The page number and the fixed RecordDataSource.PAGE_SIZE are sent as strings; the alarm
        // and media types are passed through even when null.
        return BravoFenAPI.api.getRecordList(deviceId, date, page.toString(), RecordDataSource.PAGE_SIZE.toString(), alarmtype, mediatype)
    }
}
