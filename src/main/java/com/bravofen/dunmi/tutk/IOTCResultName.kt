/*
 * Kinds of start outcome: success, caught exception, or a negative code.
 */
package com.bravofen.dunmi.tutk

enum class IOTCResultName {
	NO_ERROR,
	EXCEPTION,
	TUTK_ERROR,
}
