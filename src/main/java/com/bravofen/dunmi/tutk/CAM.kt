/*
 * Kotlin bindings to native functions in the duncam library. They cover IOTC session control, AV
 * channel start and stop, IOCtrl messages and frame transfer. AVHandler passes a session id and
 * IOTC channel numbers to the AV calls and treats negative returns as errors.
 */
package com.bravofen.dunmi.tutk

import java.nio.ByteBuffer

object CAM {
    init {
        // This runs once, on first access to CAM, before any external function is called.
        System.loadLibrary("duncam")
    }

    /* IOTC */
    external fun initTUTK(): Int
    external fun setDetectNetworkTimeout(timeoutMillis: Int)
    external fun checkIOTCStatus(sid: Int): Int
    external fun IOTCConnect(tutkUUID: ByteArray): Int
    external fun IOTCLogin(tutkUID: String): Int
    external fun IOTCCancelConnect()
    external fun IOTCSessionClose(sid: Int)
    external fun IOTCListen(timeoutMillis: Int): Int
    external fun IOTCCancelListen()
    external fun IOTCEnablePartialEncryption(sid: Int): Int
    external fun cancelSendIOCtrl(avCHID: Int): Int

    /* AV */
    external fun AVClientStart(
        sid: Int,
        avAccount: ByteArray?,
        avPassword: ByteArray?,
        timeoutSec: Int,
        iotcCHID: Int,
    ): Int

    /**
     * Unlike AVClientStart, this call takes the account and password lengths as separate
     * arguments.
     */
    external fun AVServerStart(
        sid: Int,
        avAccount: ByteArray?,
        avAccountLen: Int,
        avPassword: ByteArray?,
        avPasswordLen: Int,
        timeoutSec: Int,
        iotcCHID: Int,
    ): Int

    /**
     * This takes the channel id returned by AVServerStart, not the IOTC channel number.
     */
    external fun AVServerSetResendSize(avCHID: Int, size: Int)
    external fun AVServerStop(avCHID: Int)
    external fun AVClientStop(avCHID: Int)
    external fun AVClientExit(sid: Int, iotcCHID: Int)
    external fun AVServerExit(sid: Int, iotcCHID: Int)

    /* IOCtrl */
    external fun sendIOCtrl(avCHID: Int, data: ByteBuffer): Int
    /**
     * This differs from sendIOCtrl only by the timeout in milliseconds.
     */
    external fun receiveIOCtrl(avCHID: Int, data: ByteBuffer, timeoutMillis: Int): Int

    /* Frame */
    external fun receiveFrameData(
        avCHID: Int,
        frameData: ByteBuffer,
        frameInfo: ByteBuffer,
    ): Int

    external fun sendFrameData(
        avCHID: Int,
        frameData: ByteBuffer,
        frameInfo: ByteBuffer,
    ): Int
}
