/*
 * Callbacks AlbumVideoPresenter invokes to update the album video screen.
 */
package com.bravofen.dunmi.albumviewer

interface AlbumVideoView {
    fun updateProgress(progress: Long)
    fun onVideoPrepared()
    fun onVideoCompleted()
    fun onVideoPlay()
    fun onVideoPause()
}
