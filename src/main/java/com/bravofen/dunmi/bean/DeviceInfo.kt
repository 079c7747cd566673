/*
 * Holds one device's identity, nickname, battery and status text, two key byte arrays and a
 * screenshot flag, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must use the same field order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.bravofen.dunmi.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(
    var deviceModel: String = "",
    var deviceId: String = "",
    var deviceTopic: String = "",
    var deviceNickname: String = "",
    var battery: String = "0",
    var status: String = "",
    var tutkKey: ByteArray = byteArrayOf(),
    var signKey: ByteArray = byteArrayOf(),
    var tutkUUID: String = "",
    var screenshot: Boolean = false
) : Parcelable {

    /**
     * Writes fields in declaration order, and the Parcel constructor reads them back in exactly
     * this order, so any reordering here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString("$deviceModel")
            writeString("$deviceId")
            writeString("$deviceTopic")
            writeString("$deviceNickname")
            writeString("$battery")
            writeString("$status")
            writeByteArray(tutkKey)
            writeByteArray(signKey)
            writeString("$tutkUUID")
            // Stored as the byte 1 or 0, and read back as true when the byte is nonzero.
            writeByte(if (screenshot) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        parcel.createByteArray()!!,
        parcel.createByteArray()!!,
        "${parcel.readString()}",
        parcel.readByte() != 0.toByte()
    )

    /**
     * Only tutkKey and signKey decide equality, and they are compared by content rather than by
     * array identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeviceInfo

        if (!tutkKey.contentEquals(other.tutkKey)) return false
        if (!signKey.contentEquals(other.signKey)) return false

        return true
    }

    /**
     * Built from the same two arrays as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = tutkKey.contentHashCode()
        result = 31 * result + signKey.contentHashCode()
        return result
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks up a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(parcel: Parcel) = DeviceInfo(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DeviceInfo>(size)
        }
    }
}
