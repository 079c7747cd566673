package com.bravofen.dunmi.bean

/**
 * Plain holder of AudioRecord settings.
 */
class RecordConfig(
        var audioSource: Int,
        var sampleRate: Int,
        var channelConfig: Int,
        var audioFormat: Int
)
