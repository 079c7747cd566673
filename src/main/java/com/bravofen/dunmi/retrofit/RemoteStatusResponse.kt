/*
 * Gson mapping of a remote device status: uuid, battery percent, wifi signal and last time.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys missing from the JSON keep an empty or zero value.
 */
data class RemoteStatusResponse(
    @Expose
    @SerializedName("uuid")
    var uuid: String = "",
    @Expose
    @SerializedName("batteryPercent")
    var batteryPercent: Int = 0,
    @Expose
    @SerializedName("wifiSignal")
    var wifiSignal: Int = 0,
    @Expose
    @SerializedName("lastTime")
    var lastTime: Long = 0,
)
