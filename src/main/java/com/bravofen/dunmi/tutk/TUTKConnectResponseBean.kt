/*
 * Carries one connection response, a random string and its message bytes, compared by content.
 */
package com.bravofen.dunmi.tutk

/**
 * 返回的连接对象
 */
data class TUTKConnectResponseBean(
    val random: String,
    val msgContent: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TUTKConnectResponseBean

        if (random != other.random) return false
        // Arrays compare by reference by default, so contentEquals here and contentHashCode below
        // give equal beans for equal bytes.
        if (!msgContent.contentEquals(other.msgContent)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = random.hashCode()
        result = 31 * result + msgContent.contentHashCode()
        return result
    }
}
