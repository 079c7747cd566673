/*
 * Callbacks for a device detail screen: watermark text, screenshot bitmaps for the surface, bottom
 * bar clicks, snapshot success with a bitmap and file path or failure, and a record count notice.
 * Permission results come from PermissionView.
 */
package com.bravofen.dunmi.contract.view

import android.graphics.Bitmap

interface DeviceDetailView : PermissionView {
    /**
     * 显示水印
     */
    fun updateWatermark(msg: String)

    fun updateSurfaceHolder(screenshot: Bitmap)

    /**
     * 点击底栏功能
     */
    fun onFunctionClick(position: Int)

    fun onSnapshotSuccess(snapshot: Bitmap, filePath: String)

    fun onSnapshotFail()

    fun onRecordCountGet()
}
