/*
 * The outcome of an AV step: its kind, native code, channel and exception.
 */
package com.bravofen.dunmi.tutk

data class AVResult(
    val resultName: AVResultName,
    val tutkCode: Int = 0,
    val cid: Int = 0,
    val exception: Exception? = null,
)
