/*
 * Opens and closes a session whose id is kept in TUTKContext.sid, where -1 means none. start looks
 * up the current device's UUID and retries CAM.IOTCConnect until it succeeds. It then stores the
 * id and enables partial encryption, folding every error into an IOTCResult. stop closes the
 * session only on the thread holding TUTKContext.tutkLock, while cancelConnect and requestStop
 * skip that check.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.utils.LogUtil
import kotlin.text.Charsets

object IOTCHandler {
	fun start(): IOTCResult {
		CAM.setDetectNetworkTimeout(5000)//连接超时
		try {
			val startTime = System.nanoTime()
			while (true) {
				val deviceTUTKInfo = TUTKContext.deviceTUTKInfoMap
					.get(TUTKContext.currentDeviceInfo.deviceId)
				LogUtil.d(TUTKContext.tutkTag, "IOTCConnect: deviceTUTKInfo")
				if (deviceTUTKInfo == null) {
					throw Exception("deviceTUTKInfo is null")
				}
				LogUtil.d(TUTKContext.tutkTag, "IOTCConnect: ${deviceTUTKInfo.tutkUUID}")
				val result = CAM.IOTCConnect(deviceTUTKInfo.tutkUUID.toByteArray(Charsets.UTF_8))
				LogUtil.d(TUTKContext.tutkTag, "IOTCConnect: $result")
				if (result < 0) {
					// A result of -0x1b stops retrying and returns that code. Other negative
					// results retry with no pause until 10 seconds pass, that is 10,000,000,000
					// ns.
					if (result == -0x1b) {
						return IOTCResult(IOTCResultName.TUTK_ERROR, result)
					}
					if ((System.nanoTime() - startTime) >= 10*1000*1000*1000L) {
						throw Exception("IOTCConnect timeout")
					}
					continue
				}
				TUTKContext.sid = result
				break
			}
			val partialEncryption = CAM.IOTCEnablePartialEncryption(TUTKContext.sid)
			LogUtil.d(TUTKContext.tutkTag, "IOTCEnablePartialEncryption: $partialEncryption")
			if (partialEncryption < 0) {
				return IOTCResult(IOTCResultName.TUTK_ERROR, partialEncryption)
			}
		} catch (e: Exception) {
			LogUtil.e(TUTKContext.tutkTag, "IOTCHandler start exception", e)
			return IOTCResult(IOTCResultName.EXCEPTION, exception = e)
		}
		return IOTCResult(IOTCResultName.NO_ERROR)
	}

	fun stop() {
		if (!TUTKContext.tutkLock.isHeldByCurrentThread) {
			LogUtil.d(TUTKContext.tutkTag, "IOTCHandler stop not hold tutkLock")
			return
		}
		if (TUTKContext.sid != -1) {
			LogUtil.d(TUTKContext.tutkTag, "IOTCSessionClose ${TUTKContext.sid}")
			CAM.IOTCSessionClose(TUTKContext.sid)
		}
		TUTKContext.sid = -1
	}

	fun cancelConnect() {
		LogUtil.d(TUTKContext.tutkTag, "cancelConnect")
		LogUtil.d(TUTKContext.tutkTag, "IOTCCancelConnect")
		CAM.IOTCCancelConnect()
	}

	fun requestStop() {
		LogUtil.d(TUTKContext.tutkTag, "IOTC requestStop")
		LogUtil.d(TUTKContext.tutkTag, "IOTC_Session_Close")
		CAM.IOTCSessionClose(TUTKContext.sid)
	}
}
