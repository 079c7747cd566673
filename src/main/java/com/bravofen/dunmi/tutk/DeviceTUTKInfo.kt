/*
 * Pairs a device's TUTK UUID string with a last timestamp.
 */
package com.bravofen.dunmi.tutk

data class DeviceTUTKInfo(
    val tutkUUID: String,
    val lastTimestamp: Long,
)
