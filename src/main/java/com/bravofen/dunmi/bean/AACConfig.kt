/*
 * Holds AAC settings: MIME type, channels, sample rate, bitrate and profile.
 */
package com.bravofen.dunmi.bean

class AACConfig(
        var mime: String,
        var channel: Int,
        var sampleRate: Int,
        var bitRate: Int,
        var aacProfile: Int
)
