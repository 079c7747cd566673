/*
 * Outcome of start, with the negative code for TUTK_ERROR or the caught exception.
 */
package com.bravofen.dunmi.tutk

data class IOTCResult(val resultName: IOTCResultName, val tutkCode: Int = 0, val exception: Exception? = null)
