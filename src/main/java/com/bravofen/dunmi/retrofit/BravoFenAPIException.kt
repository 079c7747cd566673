/*
 * Holds either decoded server error details or a wrapped transport failure, and extends
 * IOException so OkHttp interceptors can throw it.
 */
package com.bravofen.dunmi.retrofit

import java.io.IOException

data class BravoFenAPIException(
    var isAPIException: Boolean = false,
    var errorCode: String = "",
    var errorDescription: String = "",
    var httpCode: Int = 0,
    var url: String="",
    var nonAPIException: Exception ?= null
) : IOException()
