/*
 * Connection states exposed to callers, mirroring WSStatus plus UNKNOWN.
 */
package com.bravofen.dunmi.iot

enum class IoTConnectionStatus {
    CLOSED, CONNECTING, CONNECTED,
    /**
     * 未知状态，应该是不可能出现的
     */
    UNKNOWN
}
