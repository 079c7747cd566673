/*
 * Declares paged record listing per device and date plus per-record details, alongside shared
 * record type and page size constants.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.proto.RecordDetailsResponse
import com.bravofen.dunmi.proto.RecordListResponse
import io.reactivex.Flowable

interface RecordDataSource {
    companion object {
        const val TAG = "RecordDataSource"
        const val RECORD_TYPE_DOORBELL = 1//门铃
        const val RECORD_TYPE_ALARM = 0//警报
        const val PAGE_SIZE = 10
    }

    /**
     * alarmtype and mediatype are nullable, so callers can leave either filter unset.
     */
    fun getRecords(
        deviceId: String,
        date: String,
        page: Int,
        alarmtype: Int?,
        mediatype: Int?
    ):
            Flowable<RecordListResponse>

    /**
     * Details are looked up by record id alone, with no deviceId.
     */
    fun getRecordDetails(recordId: String): Flowable<RecordDetailsResponse>
}
