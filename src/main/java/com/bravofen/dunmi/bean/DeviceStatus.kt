/*
 * Mutable value holder for a device's uuid, battery usage, signal and last time.
 */
package com.bravofen.dunmi.bean

data class DeviceStatus(
    var uuid: String = "",
    var batteryUsage: Int = 0,
    var signal: Int = 0,
    var lastTime: Long = 0L
)
