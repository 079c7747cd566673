/*
 * Runs a handshake with the current device over the IoTCenter connection and reports the outcome
 * as a HandshakeResult. It starts the connection and polls its status for up to 5 seconds. It then
 * keeps resending a connect request and waiting on TUTKContext.connectResponseChannel for a reply,
 * for up to 10 seconds. An accepted reply stores the AV encryption key and heartbeat support in
 * TUTKContext, and other statuses become failure results. Both waits check
 * TUTKContext.requestStopFlag, so setting it ends the handshake with OUTSIDE_STOP.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.iot.IoTCenter
import com.bravofen.dunmi.iot.IoTConnectionStatus
import com.bravofen.dunmi.proto.TUTKConnectRequest
import com.bravofen.dunmi.proto.TUTKConnectResponse
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.utils.LogUtil
import com.bravofen.dunmi.utils.TimeoutTicker
import java.util.concurrent.TimeUnit

object HandshakeHandler {
	fun handle(): HandshakeResult {
		IoTCenter.connect()
		val connectTicker = TimeoutTicker(5000L)
		var connected = false
		// Polls every 100 ms until the ticker reports expiry. The stop flag is tested before the
		// status, so a stop request wins even when the connection is already up.
		while (!connectTicker.check()) {
			if (TUTKContext.requestStopFlag) return HandshakeResult.OUTSIDE_STOP
			if (IoTCenter.getCurrentConnectionStatus() == IoTConnectionStatus.CONNECTED) {
				connected = true
				break
			}
			Thread.sleep(100)
		}
		if (!connected) {
			LogUtil.d(TUTKContext.tutkTag, "HandshakeHandler ws connect timeout")
			return HandshakeResult.TIMEOUT
		}
		// Drops replies queued before this handshake so that an old response cannot be taken as
		// the answer.
		TUTKContext.connectResponseChannel.clear()
		FlurryUtils.createEvent()
			.params("deviceId", TUTKContext.currentDeviceInfo.deviceId)
			.event("event_wsmsg_tutkhandshake_send")
		val responseTicker = TimeoutTicker(10000L)
		var response: TUTKConnectResponseBean? = null
		// Each pass sends the request again and then waits up to 1 second. Over the 10 second
		// window that is about ten sends before TIMEOUT.
		do {
			if (sendTUTKConnectRequest().isEmpty()) {
				LogUtil.d(TUTKContext.tutkTag, "SendTUTKConnectRequest random empty")
				return HandshakeResult.INTERNAL_ERROR
			}
			response = TUTKContext.connectResponseChannel.poll(1000, TimeUnit.MILLISECONDS)
			if (responseTicker.check()) {
				LogUtil.d(TUTKContext.tutkTag, "HandshakeHandler handshake timeout")
				return HandshakeResult.TIMEOUT
			}
			if (TUTKContext.requestStopFlag) return HandshakeResult.OUTSIDE_STOP
		} while (response == null)
		try {
			// A malformed payload throws here and is caught below as INTERNAL_ERROR.
			val responseMsg = TUTKConnectResponse.parseFrom(response.msgContent)
			//处理返回值
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse version: ${responseMsg.version}")
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse responseStatus: ${responseMsg.responseStatus}")
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse selectedAudioType: ${responseMsg.selectedAudioType}")
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse selectedVideoType: ${responseMsg.selectedVideoType}")
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse selectedCryptType: ${responseMsg.selectedCryptType}")
			LogUtil.d(TUTKContext.tutkTag, "TUTKConnectResponse supportHeartbeat: ${responseMsg.supportHeartbeat}")
			when (responseMsg.responseStatus) {
				TUTKConnectResponse.ResponseStatus.ACCEPT -> {
					// Only ACCEPT writes to TUTKContext. Heartbeat support is enabled only when
					// the field is exactly 1.
					TUTKContext.avEncryptKey = responseMsg.avEncryptKey.toByteArray()
					TUTKContext.supportHeartBeat = responseMsg.supportHeartbeat == 1
					return HandshakeResult.ACCEPT
				}
				TUTKConnectResponse.ResponseStatus.HANDSHAKE_FAIL -> {
					return HandshakeResult.HANDSHAKE_FAIL
				}
				TUTKConnectResponse.ResponseStatus.CONTENTION_FAIL -> {
					return HandshakeResult.CONTENTION_FAIL
				}
				TUTKConnectResponse.ResponseStatus.DEVICE_ERROR -> {
					return HandshakeResult.DEVICE_ERROR
				}
				else -> return HandshakeResult.HANDSHAKE_FAIL
			}
		} catch (e: Exception) {
			LogUtil.e(TUTKContext.tutkTag, "HandshakeHandler handle", e)
			return HandshakeResult.INTERNAL_ERROR
		}
	}
	/**
	 * Builds a version 1 request offering H264, AAC_LC, XChaCha20 and heartbeat, and returns what
	 * IoTCenter.send returns. handle treats an empty return as INTERNAL_ERROR.
	 */
	private fun sendTUTKConnectRequest(): String {
		val builder = TUTKConnectRequest.newBuilder()
		builder.version = 1
		builder.addSupportVideoType(TUTKConnectRequest.VideoType.H264)
		builder.addSupportAudioType(TUTKConnectRequest.AudioType.AAC_LC)
		builder.addSupportCryptType(TUTKConnectRequest.CryptType.XChaCha20)
		builder.supportHeartbeat = 1
		val request = builder.build()
		LogUtil.d(
			TUTKContext.tutkTag,
			"send tutkConnectRequest to ${TUTKContext.currentDeviceInfo.deviceId}"
		)
		// Because the channel is cleared before every resend, the following poll sees only replies
		// queued after this point.
		TUTKContext.connectResponseChannel.clear()
		return IoTCenter.send(
			TUTKContext.currentDeviceInfo.deviceId,
			"tutk_connect_request",
			request.toByteArray()
		)
	}
}
