/*
 * Drives one camera session from the connect request to teardown. requestConnect starts a named
 * worker thread, and only a thread that wins tutkLock runs start(). That path refreshes the UUID,
 * initializes, handshakes, then opens IOTC and AV while reporting progress to the attached view.
 * It then blocks in LoopHandler until the link ends and always tears down through stop(), which
 * releases the lock. requestClose sets the stop flag, asks the handlers to abort, then takes and
 * releases the lock to wait until any running session has finished. TUTKContext.tutkStatus records
 * CONNECTING, RUNNING and the failure states along the way.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.contract.view.TUTKView
import com.bravofen.dunmi.iot.IoTCenter
import com.bravofen.dunmi.media.MediaCenter
import com.bravofen.dunmi.media.render.RenderManager
import com.bravofen.dunmi.utils.FlurryEvent
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.LogUtil.d
import com.bravofen.dunmi.utils.ScreenshotCacheManager
import java.security.MessageDigest
import kotlin.concurrent.thread
import org.apache.commons.lang3.exception.ExceptionUtils

object TUTKCenter {

    private var tutkView: TUTKView? = null

    /**
     * Runs once, on first use of the object; connect replies are queued for the handshake, and the
     * queue is cleared before each handshake so replies left from an earlier attempt are not read.
     */
    init {
        IoTCenter.addMessageReceivedListener("tutk_connect_response") { msg ->
            TUTKContext.connectResponseChannel.offer(
                TUTKConnectResponseBean(
                    msg.msgRandom,
                    msg.msgContent
                )
            )
        }
    }

    fun requestConnect(userId: String) {
        // Set before the thread starts so callers see CONNECTING at once, unless a running session
        // holds the lock and this request will be dropped. The stop flag is cleared here, before
        // the worker starts, so a requestClose made before it reaches start() still stops it.
        if (!TUTKContext.tutkLock.isLocked) {
            TUTKContext.tutkStatus = TUTKStatus.CONNECTING
            TUTKContext.requestStopFlag = false
        }
        thread(name = "TUTKThread=${TUTKContext.currentDeviceId}") {
            // If another session holds the lock, tryLock fails and this request is dropped with no
            // status change and no callback.
            if (TUTKContext.tutkLock.tryLock()) {
                d(TUTKContext.tutkTag, "requestConnect")
                TUTKContext.currentUserId = userId
                start()
            }
        }
    }

    /**
     * Clearing the view first stops further progress callbacks.
     */
    fun requestClose() {
        d(TUTKContext.tutkTag, "requestClose")
        TUTKContext.requestStopFlag = true
        tutkView = null
        AVHandler.exit()
        IOTCHandler.cancelConnect()
        IOTCHandler.requestStop()
        // Blocks until the session thread's stop() unlocks, so this returns only after teardown;
        // with no session running it returns at once.
        TUTKContext.tutkLock.lock()
        TUTKContext.tutkLock.unlock()
    }

    private var streamConnectTimeEvent: FlurryEvent? = null

    /**
     * Runs on the worker thread that holds tutkLock, and must reach stop() so the lock is
     * released.
     */
    private fun start() {
        RenderManager.start()
        tutkView?.onProgress(0)
        TUTKContext.tutkStatus = TUTKStatus.CONNECTING
        streamConnectTimeEvent = FlurryEvent().timeEvent("eventtime_stream_connect")
        val startResult = startInternal()
        if (startResult) {
            streamConnectTimeEvent?.params("result", "true")?.endTimeEvent()
            tutkView?.onProgress(90)

            MediaCenter.start()

            FlurryUtils.createEvent().event("event_tutk_connect_success")
            TUTKContext.tutkStatus = TUTKStatus.RUNNING
            // Blocks for the life of the session; afterwards the status becomes TUTK_CONNECT_FAIL,
            // even after a requested close.
            LoopHandler().start()
            FlurryUtils.createEvent().event("event_tutk_disconnect")
            TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL

            // Only sessions that reached RUNNING update the last connected time and the screenshot
            // cache.
            LocalInfoManager.setLastConnectedTimeMillis(
                TUTKContext.currentDeviceId,
                System.currentTimeMillis()
            )
            ScreenshotCacheManager.requestSave(TUTKContext.currentDeviceId)
        } else {
            streamConnectTimeEvent?.params("result", "false")?.endTimeEvent()
        }
        stop()
        RenderManager.release()
    }

    /**
     * Each failed step sets a failure status and returns false at once, while progress advances
     * 20, 40, 60, 70, 80 as steps pass.
     */
    private fun startInternal(): Boolean {
        tutkView?.onProgress(20)
        val tutkUUIDResult = TUTKUUIDHandler.refreshTUTKUUID()
        if (!tutkUUIDResult) {
            TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
            return false
        }
        tutkView?.onProgress(40)
        val initResult = TUTKHandler.init()
        if (!initResult) {
            TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
            return false
        }

        TUTKContext.connectResponseChannel.clear()

        tutkView?.onProgress(60)

        val handshakeResult = HandshakeHandler.handle()
        FlurryUtils.createEvent()
            .params("result", handshakeResult.name)
            .event("event_wsmsg_tutkhandshake_result")
        when (handshakeResult) {
            // ACCEPT is the only result that continues the connection.
            HandshakeResult.ACCEPT -> {
            }
            HandshakeResult.HANDSHAKE_FAIL -> {
                TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
                return false
            }
            HandshakeResult.CONTENTION_FAIL -> {
                TUTKContext.tutkStatus = TUTKStatus.CONTENTION_FAIL
                return false
            }
            else -> {
                TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
                return false
            }
        }
        // The account is the device id bytes and the password is the 32-byte SHA-256 digest of
        // avEncryptKey, the same key the heartbeat encrypts with.
        TUTKContext.avAccount = TUTKContext.currentDeviceInfo.deviceId.toByteArray()
        TUTKContext.avPassword =
            MessageDigest.getInstance("SHA-256").digest(TUTKContext.avEncryptKey)
        tutkView?.onProgress(70)

        if (!startIOTC()) {
            TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
            return false
        }
        tutkView?.onProgress(80)
        if (!startAV()) {
            TUTKContext.tutkStatus = TUTKStatus.TUTK_CONNECT_FAIL
            return false
        }
        return true
    }

    /**
     * Media, AV and IOTC are shut down before the lock is released, so a requestClose waiting in
     * lock() resumes only after the handlers have stopped.
     */
    private fun stop() {
        MediaCenter.stop()
        AVHandler.exit()
        AVHandler.stop()
        IOTCHandler.cancelConnect()
        IOTCHandler.stop()
        d(TUTKContext.tutkTag, "stoped")
        TUTKContext.tutkLock.unlock()
    }

    fun getTUTKStatus() = TUTKContext.tutkStatus

    /**
     * Any result other than NO_ERROR is reported as a connect failure event, with the stack trace
     * or the IOTC error code, and yields false.
     */
    private fun startIOTC(): Boolean {
        val (resultName, tutkErrorCode, exception) = IOTCHandler.start()
        when (resultName) {
            IOTCResultName.NO_ERROR -> {
                return true
            }
            IOTCResultName.EXCEPTION -> {
                FlurryUtils.createEvent()
                    .params("result", "EXCEPTION ${ExceptionUtils.getStackTrace(exception)}")
                    .event("event_tutk_connect_fail")
            }
            IOTCResultName.TUTK_ERROR -> {
                FlurryUtils.createEvent()
                    .params("result", "iotc $tutkErrorCode")
                    .event("event_tutk_connect_fail")
            }
        }
        return false
    }

    private fun startAV(): Boolean {
        // TUTK errors are reported with the channel id and error code; exceptions are reported
        // with their stack trace.
        val (resultName, tutkErrorCode, cid, exception) = AVHandler.start(10)
        when (resultName) {
            AVResultName.NO_ERROR -> {
                return true
            }
            AVResultName.EXCEPTION -> {
                FlurryUtils.createEvent()
                    .params(
                        "result",
                        "EXCEPTION ${ExceptionUtils.getStackTrace(exception)}"
                    )
                    .event("event_tutk_connect_fail")
            }
            AVResultName.TUTK_ERROR -> {
                FlurryUtils.createEvent()
                    .params("result", "av $cid $tutkErrorCode")
                    .event("event_tutk_connect_fail")
            }
        }
        return false
    }

    /**
     * The view receives onProgress calls from the session thread until it is removed or
     * requestClose clears it.
     */
    fun setTutkView(tutkView: TUTKView) {
        this.tutkView = tutkView
    }

    fun removeTutkView() {
        this.tutkView = null
    }
}
