/*
 * Album item adding a video flag, duration and selection to file fields.
 */
package com.bravofen.dunmi.bean

class AlbumDataBean(
        var isVideo: Boolean = false,
        var duration: Long = 0L,
        var isSelected: Boolean = false
) : BaseFileBean()
