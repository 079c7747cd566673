/*
 * Coarse failure categories that APIExceptionNormalHandler assigns to each handled throwable.
 */
package com.bravofen.dunmi.retrofit

enum class APIExceptionType {
    API_ERROR,
    NETWORK_ERROR,
    OTHER_ERROR
}
