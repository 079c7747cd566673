/*
 * Configures and starts Bugly crash reporting with a fixed channel, app version and package name,
 * and attaches key-value user data to crash reports.
 */
package com.bravofen.dunmi.utils

import com.bravofen.dunmi.ApplicationHolder
import com.tencent.bugly.crashreport.CrashReport

object BuglyUtils {
    fun init() {
        val strategy = CrashReport.UserStrategy(ApplicationHolder.getApplicationContext()) // 获取CrashReport.UserStrategy的对象strategy
        strategy.appChannel = "official"
        LogUtil.d("dunmi", "channel=${strategy.appChannel}" )
        strategy.appVersion = "1.3.1"
        strategy.appPackageName = "com.bravofen.dunmi"
        CrashReport.setIsDevelopmentDevice(ApplicationHolder.getApplicationContext(), false)
        CrashReport.initCrashReport(ApplicationHolder.getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy); // 初始化Bugly
    }
    fun putData(key:String, value:String) {
        CrashReport.putUserData(ApplicationHolder.getApplicationContext(), key, value)
    }

    /**
     * Entries are sent one by one in the map's insertion order, each through the same call that
     * putData uses.
     */
    fun putDatas(map:LinkedHashMap<String, String>) {
        for ((key, value) in map){
            CrashReport.putUserData(ApplicationHolder.getApplicationContext(), key, value)
        }
    }
}
