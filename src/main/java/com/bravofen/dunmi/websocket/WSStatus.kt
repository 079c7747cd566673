/*
 * Connection states pushed to the status callback during the connect lifecycle.
 */
package com.bravofen.dunmi.websocket

enum class WSStatus{
    CLOSED,
    CONNECTING,
    CONNECTED
}
