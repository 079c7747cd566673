/*
 * Keeps an established camera session alive until a stop is requested, the session status check
 * reports an error, or the encrypted heartbeat fails or goes quiet. start() runs on the caller's
 * thread and polls every 100 ms. When heartbeat is supported, it first launches a worker thread
 * that, about once a second, encrypts a fixed PING payload with XChaCha20 under the session key,
 * sends it on the heartbeat channel and tries to read and decrypt a PONG. The worker passes each
 * outcome to start() through a blocking queue, and all buffers come from TUTKContext and are
 * reused on every round.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.tutk.TUTKContext.avEncryptKey
import com.bravofen.dunmi.tutk.TUTKContext.avHeartBeatCHID
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartBeatPingBuffer
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartBeatPongBuffer
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartBeatReadBuffer
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartBeatWriteBuffer
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartPingNonceBuffer
import com.bravofen.dunmi.tutk.TUTKContext.clientHeartPongNonceBuffer
import com.bravofen.dunmi.tutk.TUTKContext.requestStopFlag
import com.bravofen.dunmi.tutk.TUTKContext.sid
import com.bravofen.dunmi.tutk.TUTKContext.supportHeartBeat
import com.bravofen.dunmi.tutk.TUTKContext.tutkTag
import com.bravofen.dunmi.utils.AEADUtils
import com.bravofen.dunmi.utils.LogUtil
import com.bravofen.dunmi.utils.LogUtil.d
import java.security.SecureRandom
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

class LoopHandler {

    /**
     * The only link between worker and loop: the worker puts true for each valid pong, false on
     * any failure, and false once more when it exits.
     */
    private val heartBeatResultChannel = LinkedBlockingQueue<Boolean>()
    /**
     * Set at construction, so the first pong must arrive within 5 s of this object being created.
     */
    private var lastReceivePongTime = System.nanoTime()
    private val secureRandom = SecureRandom.getInstance("SHA1PRNG")
    /**
     * Length of the nonce that prefixes each received message; used to split it from the
     * ciphertext.
     */
    private val nonceSize = AEADUtils.getXChaCha20NonceSize()


    /**
     * Returns on a negative status code, a false heartbeat result or a heartbeat timeout, and
     * exceptions such as an interrupted sleep are only printed, so the caller continues to its
     * teardown the same way in every case.
     */
    fun start() {
        if (supportHeartBeat) {
            initHeartBeatCheck()
        }
        try {
            while (!requestStopFlag) {
                val statusCode = CAM.checkIOTCStatus(sid)
                if (statusCode < 0) {
                    d(tutkTag, "checkIOTCStatus: $sid $statusCode")
                    return
                }
                if (supportHeartBeat) {
                    // Non-blocking and takes at most one result per 100 ms tick, which keeps up
                    // with a worker that produces about one per second.
                    val result = heartBeatResultChannel.poll()
                    if (result != null) {
                        if (!result) {
                            return
                        }
                        lastReceivePongTime = System.nanoTime()
                    }
                    val time = System.nanoTime() - lastReceivePongTime
                    // 5000000000 ns is 5 s: with the last pong at time t and no true by t + 5.1 s,
                    // the loop ends, and a negative difference also ends it.
                    if (time > 5000000000 || time < 0) {
                        d(tutkTag, "HeartBeat timeout $time")
                        return
                    }
                }
                Thread.sleep(100)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initHeartBeatCheck() {
        thread {
            clientHeartBeatPingBuffer.clear()
            // The plaintext is these four bytes, and flip sets the limit to 4 so encryption reads
            // exactly them.
            clientHeartBeatPingBuffer.put('P'.toByte())
            clientHeartBeatPingBuffer.put('I'.toByte())
            clientHeartBeatPingBuffer.put('N'.toByte())
            clientHeartBeatPingBuffer.put('G'.toByte())
            clientHeartBeatPingBuffer.flip()
            var heartBeatResult = false
            // Backdated by one second so the first pass computes a sleep time of 0 and pings at
            // once.
            var heartBeatPingStartTime = System.nanoTime() - 1000000000L
            while (true) {
                try {
                    // Example: if the last ping and pong took 300 ms, sleepTime is 700 ms and the
                    // thread sleeps 700 ms; a round over 1 s gives zero or less and no sleep.
                    val sleepTime = 1000000000 - (System.nanoTime() - heartBeatPingStartTime)
                    if (sleepTime in 1..1000000000) {
                        // Converts nanoseconds to milliseconds.
                        Thread.sleep(sleepTime / 1000L / 1000L)
                    }
                    heartBeatPingStartTime = System.nanoTime()
                    if (!heartBeatPing()) {
                        break
                    }

                    val pongResult = heartBeatPong()
                    // null means no reply was read, so nothing is queued and the loop keeps
                    // judging by the last pong time.
                    if (pongResult != null) {
                        heartBeatResult = pongResult
                        heartBeatResultChannel.put(heartBeatResult)
                        if (!heartBeatResult) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    heartBeatResultChannel.put(false)
                    LogUtil.e(tutkTag, "", e)
                    break
                }
            }
            // Reached on every exit path, so start() sees a false and returns even if no failure
            // was queued earlier.
            heartBeatResultChannel.put(false)
            d(tutkTag, "HeartBeat thread exit")
        }
    }

    private fun heartBeatPing(): Boolean {
        // Resets the position to 0 and keeps the limit at 4, so the same plaintext is encrypted
        // each round.
        clientHeartBeatPingBuffer.rewind()
        // A fresh random nonce every ping, placed at the start of the outgoing message so the
        // receiver can read it before the ciphertext.
        secureRandom.nextBytes(clientHeartPingNonceBuffer)
        clientHeartBeatWriteBuffer.clear()
        clientHeartBeatWriteBuffer.put(clientHeartPingNonceBuffer)
        val encryptResult = AEADUtils.XChaCha20Encrypt(
            clientHeartBeatPingBuffer,
            clientHeartBeatWriteBuffer,
            avEncryptKey,
            clientHeartPingNonceBuffer
        )
        if (encryptResult != 0) {
            d(tutkTag, "HeartBeat PING encrypt failed $encryptResult")
            return false
        } else {
            // Limits the send to the nonce plus what the encrypt call wrote.
            clientHeartBeatWriteBuffer.flip()
            val sendIOCtrlResult =
                CAM.sendIOCtrl(avHeartBeatCHID, clientHeartBeatWriteBuffer)
            if (sendIOCtrlResult >= 0) {
                return true
            } else {
                d(tutkTag, "HeartBeat sendIOCtrlResult: $sendIOCtrlResult")
            }
        }
        return false
    }

    /**
     * Returns null for no reply yet, true for a valid PONG, and false for a receive error, decrypt
     * failure or wrong payload.
     */
    private fun heartBeatPong(): Boolean? {
        clientHeartBeatReadBuffer.clear()
        val receiveIOCtrlResult =
            CAM.receiveIOCtrl(avHeartBeatCHID, clientHeartBeatReadBuffer, 0)
        if (receiveIOCtrlResult == -20012 || receiveIOCtrlResult == -20011) {
            // no reply yet, the caller polls again
            return null
        } else if (receiveIOCtrlResult < 0) {
            d(tutkTag, "HeartBeat receiveIOCtrl: $receiveIOCtrlResult")
            return false
        }
        clientHeartBeatReadBuffer.flip()
        // Leaves the position just past the nonce so decryption reads only the ciphertext; a
        // message shorter than nonceSize throws, which the worker turns into a false result.
        clientHeartBeatReadBuffer.get(clientHeartPongNonceBuffer, 0, nonceSize)

        clientHeartBeatPongBuffer.clear()
        val decryptResult = AEADUtils.XChaCha20Decrypt(
            clientHeartBeatReadBuffer,
            clientHeartBeatPongBuffer,
            avEncryptKey, clientHeartPongNonceBuffer
        )
        if (decryptResult != 0) {
            d(tutkTag, "HeartBeat PONG decrypt failed $decryptResult")
            return false
        }
        clientHeartBeatPongBuffer.flip()
        // Any decrypted payload other than exactly four bytes counts as a failed heartbeat.
        if (clientHeartBeatPongBuffer.limit() != 4) {
            d(
                tutkTag,
                "HeartBeat PONG size wrong ${clientHeartBeatPongBuffer.limit()}"
            )
            return false
        }
        val p = clientHeartBeatPongBuffer.get().toChar()
        val o = clientHeartBeatPongBuffer.get().toChar()
        val n = clientHeartBeatPongBuffer.get().toChar()
        val g = clientHeartBeatPongBuffer.get().toChar()
        if (p == 'P' && o == 'O' && n == 'N' && g == 'G') {
            println("$tutkTag HeartBeat received pong")
            return true
        }

        d(tutkTag, "HeartBeat PONG wrong $p $o $n $g")
        return false
    }
}
