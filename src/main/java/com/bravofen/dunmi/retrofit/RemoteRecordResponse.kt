/*
 * Gson model of a record entry with a timestamp and a numeric type, where the JSON key thumb fills
 * the recordMedia property.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemoteRecordResponse(
    @Expose
    @SerializedName("recordTimestamp")
    var recordTimestamp: Long,

    @Expose
    @SerializedName("recordType")
    var recordType: Int,

    @Expose
    @SerializedName("thumb")
    var recordMedia: String
)
