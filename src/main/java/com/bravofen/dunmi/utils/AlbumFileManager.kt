/*
 * Lists a device's album entries from AlbumDataSourceImpl, filters out videos, and deletes album
 * files on disk. getImageFile reads from deviceAlbumMap when it holds the device id. Otherwise it
 * loads from the data source, as getAllFile always does.
 */
package com.bravofen.dunmi.utils

import com.bravofen.dunmi.bean.AlbumDataBean
import com.bravofen.dunmi.modelimpl.AlbumDataSourceImpl
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object AlbumFileManager {
    val albumDataSourceImpl = AlbumDataSourceImpl()
    val deviceAlbumMap = ConcurrentHashMap<String, List<AlbumDataBean>>();

    /**
    returns all album files of a device
     */
    @Throws(IOException::class)
    fun getAllFile(deviceId:String):List<AlbumDataBean> {
        return Collections.synchronizedList(albumDataSourceImpl.getAlbumData(deviceId))
    }
    /**
    returns only images
     */
    @Throws(IOException::class)
    fun getImageFile(deviceId:String):List<AlbumDataBean> {
        val images = mutableListOf<AlbumDataBean>()
        // A cached entry for the device is used first. Paths ending in lowercase ".mp4" are
        // skipped, so "a.MP4" would still count as an image.
        if(deviceAlbumMap.containsKey(deviceId)) {
            deviceAlbumMap[deviceId]?.forEach {
                if (!it.path.endsWith(".mp4")) {
                    images.add(it)
                }
            }
        }else {
            Collections.synchronizedList(albumDataSourceImpl.getAlbumData(deviceId)).forEach {
                if (!it.path.endsWith(".mp4")) {
                    images.add(it)
                }
            }
        }
        return images
    }

    fun deleteAlbumFile(deviceId:String, element:AlbumDataBean):Boolean {
        // deviceId is not used here; the result is what File.delete returns.
        return File(element.path).delete()
    }
}
