/*
 * Holds the action string for device-name changes and the storage folders: Dunmi under the public
 * DCIM directory, with local and cloud inside it. The File objects are only paths; nothing here
 * creates the directories.
 */
package com.bravofen.dunmi

import android.os.Environment
import java.io.File

/**
 * Application常量
 *
 */

object Constant {


    //设备名称修改
    const val ACTION_DEVICE_NAME_CHANGE: String = "com.bravofen.dunmi.Constant.devicenamechange"

    //文件目录
    val DIR_ROOT = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Dunmi")
    val DIR_LOCAL = File(DIR_ROOT, "local")
    val DIR_CLOUD = File(DIR_ROOT, "cloud")
}
