/*
 * Holds five mutable string fields describing a device record, each defaulting to empty.
 */
package com.bravofen.dunmi.utils.event

data class NewRecordEvent(
    var type: String = "",
    var subType: String = "",
    var deviceId :String = "",
    var deviceName :String = "",
    var timestamp : String = ""
)
