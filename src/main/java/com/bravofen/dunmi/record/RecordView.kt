/*
 * Callbacks a screen implements for PlayPresenter: playback events, progress and watermark ticks,
 * loading state and toasts.
 */
package com.bravofen.dunmi.record

import com.bravofen.dunmi.contract.view.DownloadView

interface RecordView : DownloadView {
    fun onVideoPrepared();
    fun onVideoPlay()
    fun onVideoPlayComplete()
    fun refreshProgress(progress: Long)
    fun refreshWatermark(content: String)
    fun showLoading()
    fun onDateClick(position: Int)
    fun showToast(msg: String)
}
