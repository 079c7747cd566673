/*
 * Named device function; the image resource and message count default to -1.
 */
package com.bravofen.dunmi.bean

data class DeviceFunctionBean(var name: String = "", var imageRes: Int = -1, var msgCount: Int = -1)
