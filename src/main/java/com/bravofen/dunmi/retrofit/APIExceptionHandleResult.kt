/*
 * Pairs an error category with the message shown for it.
 */
package com.bravofen.dunmi.retrofit

data class APIExceptionHandleResult(val type: APIExceptionType, val msg: String)
