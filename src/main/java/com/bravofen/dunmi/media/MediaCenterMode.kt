/*
 * Plain enum of three modes; the constants carry no data or behaviour.
 */
package com.bravofen.dunmi.media

enum class MediaCenterMode {
    NONE,
    CLOSE,
    STREAM
}
