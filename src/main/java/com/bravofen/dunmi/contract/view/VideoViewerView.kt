/*
 * Callbacks for a video viewer screen: whether the MP4 file exists, file loading, showing and
 * hiding controls, and the prepared, play, pause and finish states. Seek bar updates carry a
 * VideoViewerFragment.PlayProgress.
 */
package com.bravofen.dunmi.contract.view

import com.bravofen.dunmi.fragment.VideoViewerFragment

/**
 * It also covers fullscreen and normal layouts, and the result of saving the video, where a
 * failure carries error text. Download completion and cancellation come from DownloadView.
 */
interface VideoViewerView : DownloadView {

    /**
     * MP4文件存在了
     */
    fun onMP4FileExist(filePath: String)

    /**
     * MP4文件不存在
     */
    fun onMP4FileNotExist()

    /**
     * 正在加载视频文件
     */
    fun onLoadingFile()

    /**
     * 隐藏控制器
     */
    fun hideController()

    /**
     * 显示控制器
     */
    fun showController()

    /**
     * 视频准备完成
     */
    fun onVideoPrepared()

    /**
     * 视频开始播放
     */
    fun onVideoPlay()

    /**
     * 视频暂停
     */
    fun onVideoPause()

    /**
     * 视频播放结束
     */
    fun onVideoPlayFinish()

    /**
     * 播放进度更新
     */
    fun onUpdateSeekBar(t: VideoViewerFragment.PlayProgress)

    /**
     * 切换到横屏播放
     */
    fun changeViewInFullscreen()

    /**
     * 切换到正常播放
     */
    fun changeViewInNormal()

    /**
     * 保存视频成功
     */
    fun onSaveVideoSuccess()

    /**
     * 保存视频失败
     */
    fun onSaveVideoFail(errorInfo: String)

}
