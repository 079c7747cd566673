/*
 * Ensures a TUTK UUID is cached for the current device, fetching it from the device basic-info API
 * only when there is no entry or the entry is at least 60 seconds old. The network call is
 * synchronous and blocks the calling thread. Any exception, missing body or empty UUID returns
 * false and leaves the cache unchanged.
 */
package com.bravofen.dunmi.tutk

import android.os.SystemClock
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.utils.LogUtil

object TUTKUUIDHandler {
  fun refreshTUTKUUID(): Boolean {
    try {

      val deviceId = TUTKContext.currentDeviceInfo.deviceId
      if (deviceId.isEmpty()) {
        LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: deviceId empty")
        return false
      }
      val currentDeviceTUTKInfo = TUTKContext.deviceTUTKInfoMap[deviceId]
      LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: currentDeviceTUTKInfo: $currentDeviceTUTKInfo")

      if (currentDeviceTUTKInfo != null) {
        val cost = SystemClock.elapsedRealtime() - currentDeviceTUTKInfo.lastTimestamp
        // A negative cost forces a refresh. For example, stored at 100000 ms and now 130000 ms
        // gives a cost of 30000, which is within the window, so no request is made.
        if (cost < 60 * 1000 && cost >= 0) {
          LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: cost: $cost no need refresh")
          return true
        }
        LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: cost: $cost")
      }
      val response = BravoFenAPI.api.getDeviceBasicInfo(deviceId).execute()
      val deviceBasicInfoGETResponse = response.body()

      if (deviceBasicInfoGETResponse == null) {
        LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: deviceBasicInfoGETResponse null")
        return false
      }
      val tutkUUID = deviceBasicInfoGETResponse.tutkUuid
      if (tutkUUID.isEmpty()) {
        LogUtil.d(TUTKContext.tutkTag, "refreshTUTKUUID: tutkUUID empty")
        return false
      }
      TUTKContext.deviceTUTKInfoMap[deviceId] =
          DeviceTUTKInfo(tutkUUID, SystemClock.elapsedRealtime())
      return true
    } catch (e: Exception) {
      LogUtil.e(TUTKContext.tutkTag, "refreshTUTKUUID", e)
    }
    return false
  }
}
