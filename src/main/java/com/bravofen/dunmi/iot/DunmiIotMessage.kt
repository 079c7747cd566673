/*
 * Holds one IoT message: client name and version, device and user ids that default to empty
 * strings, a message name, a random value and a raw byte payload.
 */
package com.bravofen.dunmi.iot

data class DunmiIotMessage(
    val clientName: String,
    val clientVersion: String,
    val deviceId: String = "",
    val userId: String = "",
    val msgName: String,
    val msgRandom: String,
    val msgContent: ByteArray
) {

    // msgContent is compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DunmiIotMessage

        if (clientName != other.clientName) return false
        if (clientVersion != other.clientVersion) return false
        if (deviceId != other.deviceId) return false
        if (userId != other.userId) return false
        if (msgName != other.msgName) return false
        if (msgRandom != other.msgRandom) return false
        if (!msgContent.contentEquals(other.msgContent)) return false

        return true
    }

    /**
     * Mixes the fields with the usual multiplier of 31, in the same order that equals checks them.
     * The payload goes through contentHashCode, so two messages that are equal always get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = clientName.hashCode()
        result = 31 * result + clientVersion.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + msgName.hashCode()
        result = 31 * result + msgRandom.hashCode()
        result = 31 * result + msgContent.contentHashCode()
        return result
    }
}
