/*
 * The kinds of AV outcome: success, an exception, or a native error.
 */
package com.bravofen.dunmi.tutk

enum class AVResultName {
    NO_ERROR,
    EXCEPTION,
    TUTK_ERROR,
}
