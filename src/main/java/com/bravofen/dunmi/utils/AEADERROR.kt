/*
 * Negative error codes that AEADUtils returns when a size check fails.
 */
package com.bravofen.dunmi.utils

object AEADERROR {
    const val NONCE_SIZE_WRONG = -20001;
    const val KEY_SIZE_WRONG = -20002;
    const val OUTPUT_SIZE_TOO_SMAL = -20003;
}
