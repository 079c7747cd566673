/*
 * Connection states; frame send and receive run only while RUNNING.
 */
package com.bravofen.dunmi.tutk

enum class TUTKStatus {
  TUTK_CONNECT_FAIL,
  CONNECTING,
  RUNNING,
  HANDSHAKE_FAIL,
  CONTENTION_FAIL,
  DEVICE_ERROR,
  NONE
}
