/*
 * Builds the album list for one device from the local files in the directory given by
 * FileUtil.getAlbumDir. Every .jpg, .png or .mp4 file becomes an AlbumDataBean with name, path,
 * file URI, size, modification time and a video flag; for .mp4 the duration is also read with
 * MediaMetadataRetriever. The list is sorted newest first and is empty when there is no directory
 * or it cannot be listed.
 */
package com.bravofen.dunmi.modelimpl

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.bravofen.dunmi.bean.AlbumDataBean
import com.bravofen.dunmi.contract.model.AlbumDataSource
import com.bravofen.dunmi.utils.FileUtil
import java.io.File
import java.io.FilenameFilter

class AlbumDataSourceImpl: AlbumDataSource {
    override fun getAlbumData(deviceId: String): ArrayList<AlbumDataBean> {
        Log.i("mumu", "getAlbumData deviceId=$deviceId")
        val list = ArrayList<AlbumDataBean>()
        // Null when the album directory is null or listFiles fails, and then the list stays empty.
        val fileList = getAlbumFile(deviceId)
        fileList?.let {
            for(file: File in it){
                list.add(albumFileRepacked(file))
            }
        }
        // Newest first: modification times 100, 300 and 200 end up as 300, 200, 100.
        if(list.size > 1) {
            list.sortByDescending {
                it.lastModifyTime
            }
        }
        return list
    }

    private fun getAlbumFile(deviceId: String): Array<File>? {
        val albumDir = FileUtil.getAlbumDir(deviceId)
        albumDir?.let {
            val albumPath = File(it)
            // endsWith is case-sensitive, so a file named a.JPG is left out.
            return albumPath.listFiles(FilenameFilter { dir, filename ->
                filename.endsWith(".jpg")
                        || filename.endsWith(".png")
                        || filename.endsWith(".mp4")
            })
        }

        // Reached only when FileUtil.getAlbumDir returned null.
        return null
    }


    //打包相册内文件
    private fun albumFileRepacked(file: File): AlbumDataBean{
        val albumDataBean = AlbumDataBean()
        albumDataBean.name = file.name
        albumDataBean.path = file.absolutePath
        albumDataBean.uri = Uri.fromFile(file).toString()
        albumDataBean.size = file.length()
        albumDataBean.lastModifyTime = file.lastModified()
        // Uses the same suffixes as the filter, so every listed file takes one of the two
        // branches.
        if(file.name.endsWith(".jpg") || file.name.endsWith(".png")){
            albumDataBean.isVideo = false
        }else if(file.name.endsWith(".mp4")){
            albumDataBean.isVideo = true
            extractVideoInfo(albumDataBean)
        }
        return albumDataBean
    }

    //解析视频信息
    private fun extractVideoInfo(albumDataBean: AlbumDataBean){
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try{
            // Duration is reported in milliseconds for METADATA_KEY_DURATION.
            mediaMetadataRetriever.setDataSource(albumDataBean.path)
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if(!TextUtils.isEmpty(duration)){
                // A null or empty value leaves the duration unset; a value that cannot be parsed
                // throws into the catch below.
                albumDataBean.duration = duration.toLong()
            }
        }catch (e: Exception){
            // A failure keeps the bean in the list, just without a duration.
            e.printStackTrace()
        }finally {
            //释放
            mediaMetadataRetriever.release()
        }
    }
}
