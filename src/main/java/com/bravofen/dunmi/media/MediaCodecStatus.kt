/*
 * Constants carry no data; ordinals follow declaration order, NULL 0 through RELEASED 3.
 */
package com.bravofen.dunmi.media

/**
 * 编解码器的状态
 */
enum class MediaCodecStatus {
    NULL, INITED, STARTED, RELEASED
}
