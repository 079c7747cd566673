/*
 * Declares a blocking album lookup per device that may throw IOException.
 */
package com.bravofen.dunmi.contract.model

import com.bravofen.dunmi.bean.AlbumDataBean
import java.io.IOException

interface AlbumDataSource {
    @Throws(IOException::class)
    fun getAlbumData(deviceId: String): ArrayList<AlbumDataBean>
}
