/*
 * Opens and closes the audio and video channels of the session held in TUTKContext through native
 * CAM calls. start opens a video client, an audio client, an audio server and, if heartbeat is
 * supported, a heartbeat client, in that order. Each returned channel id is stored in TUTKContext.
 * At the first negative return, start stops and returns a TUTK_ERROR result. stop releases
 * whatever ids are stored and resets them to -1.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.utils.LogUtil

object AVHandler {
    /**
     * The same timeoutSec goes to each native start call. A channel opened before a failure stays
     * stored, so stop can still release it.
     */
    fun start(timeoutSec: Int): AVResult {
        val videoChid = CAM.AVClientStart(
            TUTKContext.sid,
            TUTKContext.avAccount,
            TUTKContext.avPassword,
            timeoutSec,
            TUTKContext.clientAVClientVideoIOTCCHID,
        )
        LogUtil.d(TUTKContext.tutkTag, "AVClientStart: $videoChid")
        // A negative return is the native error code. For example, -20 becomes
        // AVResult(TUTK_ERROR, -20, the video IOTC channel).
        if (videoChid < 0) {
            return AVResult(AVResultName.TUTK_ERROR, videoChid, TUTKContext.clientAVClientVideoIOTCCHID)
        }
        // The id is stored only after the check, so a failed start never overwrites it with a
        // negative value.
        TUTKContext.avClientVideoCHID = videoChid

        val audioChid = CAM.AVClientStart(
            TUTKContext.sid,
            TUTKContext.avAccount,
            TUTKContext.avPassword,
            timeoutSec,
            TUTKContext.clientAVClientAudioIOTCCHID,
        )
        LogUtil.d(TUTKContext.tutkTag, "AVClientStart: $audioChid")
        if (audioChid < 0) {
            return AVResult(AVResultName.TUTK_ERROR, audioChid, TUTKContext.clientAVClientAudioIOTCCHID)
        }
        TUTKContext.avClientAudioCHID = audioChid

        // The server start takes explicit account and password lengths, which are the byte array
        // sizes.
        val serverAudioChid = CAM.AVServerStart(
            TUTKContext.sid,
            TUTKContext.avAccount,
            TUTKContext.avAccount.size,
            TUTKContext.avPassword,
            TUTKContext.avPassword.size,
            timeoutSec,
            TUTKContext.clientAVServerIOTCCHID,
        )
        LogUtil.d(TUTKContext.tutkTag, "AVServerStart: $serverAudioChid")
        if (serverAudioChid < 0) {
            return AVResult(
                AVResultName.TUTK_ERROR,
                serverAudioChid,
                TUTKContext.clientAVServerIOTCCHID,
            )
        }
        TUTKContext.avServerAudioCHID = serverAudioChid
        // The resend size is set only after the server channel has started successfully.
        CAM.AVServerSetResendSize(serverAudioChid, 15360)

        // The heartbeat channel is opened only when supported. stop checks its stored id
        // separately.
        if (TUTKContext.supportHeartBeat) {
            val heartBeatChid = CAM.AVClientStart(
                TUTKContext.sid,
                TUTKContext.avAccount,
                TUTKContext.avPassword,
                timeoutSec,
                TUTKContext.clientAVHeartBeatIOTCCHID,
            )
            LogUtil.d(TUTKContext.tutkTag, "AVClientStart: $heartBeatChid")
            if (heartBeatChid < 0) {
                return AVResult(
                    AVResultName.TUTK_ERROR,
                    heartBeatChid,
                    TUTKContext.clientAVHeartBeatIOTCCHID,
                )
            }
            TUTKContext.avHeartBeatCHID = heartBeatChid
        }

        return AVResult(AVResultName.NO_ERROR)
    }

    fun stop() {
        // The caller must hold tutkLock. Otherwise stop only logs and returns, and every stored id
        // and the key stay as they were.
        if(!TUTKContext.tutkLock.isHeldByCurrentThread) {
            LogUtil.d(TUTKContext.tutkTag, "AVHandler stop not hold tutkLock")
            return
        }
        // An sid of -1 means there is no session, so the per-channel exit calls are skipped. The
        // stops below still run on any stored id.
        if (TUTKContext.sid != -1) {
            CAM.AVServerExit(TUTKContext.sid, TUTKContext.clientAVServerIOTCCHID)
            CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVClientAudioIOTCCHID)
            CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVClientVideoIOTCCHID)
            if (TUTKContext.supportHeartBeat) {
                CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVHeartBeatIOTCCHID)
            }
        }

        // Each stored id is stopped once and reset to -1, so a repeated stop skips channels
        // already released.
        if (TUTKContext.avClientVideoCHID != -1) {
            LogUtil.d(
                TUTKContext.tutkTag,
                "AVClientStop: ${TUTKContext.avClientVideoCHID}"
            )
            CAM.AVClientStop(TUTKContext.avClientVideoCHID)
            TUTKContext.avClientVideoCHID = -1
        }

        if (TUTKContext.avClientAudioCHID != -1) {
            LogUtil.d(
                TUTKContext.tutkTag,
                "AVClientStop: ${TUTKContext.avClientAudioCHID}"
            )
            CAM.AVClientStop(TUTKContext.avClientAudioCHID)
            TUTKContext.avClientAudioCHID = -1
        }

        if (TUTKContext.avServerAudioCHID != -1) {
            LogUtil.d(
                TUTKContext.tutkTag,
                "AVServerStop: ${TUTKContext.avServerAudioCHID}"
            )
            CAM.AVServerStop(TUTKContext.avServerAudioCHID)
            TUTKContext.avServerAudioCHID = -1
        }
        if (TUTKContext.avHeartBeatCHID != -1) {
            LogUtil.d(
                TUTKContext.tutkTag,
                "AVClientStop: ${TUTKContext.avHeartBeatCHID}"
            )
            CAM.AVClientStop(TUTKContext.avHeartBeatCHID)
            TUTKContext.avHeartBeatCHID = -1
        }
        // The key is cleared on every stop that passes the lock check.
        TUTKContext.avEncryptKey = ByteArray(0)
    }

    /**
     * exit has no lock or sid check and leaves the stored ids and the key unchanged. It calls the
     * server exit after the client exits.
     */
    fun exit() {
        LogUtil.d(TUTKContext.tutkTag, "AV exit")
        CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVClientAudioIOTCCHID)
        CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVClientVideoIOTCCHID)
        CAM.AVServerExit(TUTKContext.sid, TUTKContext.clientAVServerIOTCCHID)
        if (TUTKContext.supportHeartBeat) {
            CAM.AVClientExit(TUTKContext.sid, TUTKContext.clientAVHeartBeatIOTCCHID)
        }
    }
}
