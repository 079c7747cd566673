/*
 * Initializes the camera library. Callers must already hold tutkLock, and after one success later
 * calls return true at once. A negative CAM.initTUTK result reports failure without setting
 * tutkInited.
 */
package com.bravofen.dunmi.tutk

import com.bravofen.dunmi.utils.LogUtil

object TUTKHandler {
  fun init(): Boolean {
    if (!TUTKContext.tutkLock.isHeldByCurrentThread) {
      LogUtil.d(TUTKContext.tutkTag, "TUTKHandler init not hold tutkLock")
      return false
    }
    if (TUTKContext.tutkInited) {
      return true
    }
    LogUtil.d(TUTKContext.tutkTag, "initTUTK")
    val initRet = CAM.initTUTK()
    LogUtil.d(TUTKContext.tutkTag, "initTUTK: $initRet")
    if (initRet < 0) {
      return false
    }
    TUTKContext.tutkInited = true
    return true
  }
}
