/*
 * Gson model of a JSON error body, mapping the error_code and error_description keys onto Kotlin
 * properties.
 */
package com.bravofen.dunmi.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BravoFenAPIError (
    @Expose() @SerializedName("error_code")
    var errorCode: String,
    @Expose() @SerializedName("error_description")
    var errorDescription: String = "Unknown",
)
