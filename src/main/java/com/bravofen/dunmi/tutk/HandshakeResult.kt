/*
 * Outcomes of HandshakeHandler.handle: acceptance, timeout, stop, internal error or device
 * rejection.
 */
package com.bravofen.dunmi.tutk

enum class HandshakeResult {
	ACCEPT,
	TIMEOUT,
	OUTSIDE_STOP,
	INTERNAL_ERROR,
	HANDSHAKE_FAIL,
	CONTENTION_FAIL,
	DEVICE_ERROR
}
