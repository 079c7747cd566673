/*
 * Wraps a list of DeviceInfo entries in a single value object.
 */
package com.bravofen.dunmi.bean

import java.util.ArrayList

data class DeviceList(val devices: ArrayList<DeviceInfo>)
