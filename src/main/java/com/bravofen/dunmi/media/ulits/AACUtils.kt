package com.bravofen.dunmi.media.ulits

object AACUtils {
    //定义一个对应的sample frequency index的List,用于查表使用
    private val adtsList = arrayListOf(
        96000, 88200, 64000, 48000,
        44100, 32000, 24000, 22050,
        16000, 12000, 11025, 8000, 7350
    )


    //定义一个构造ADTS帧头信息的方法
    /**
     * @param adts adts信息的储存位置
     * @param oriLen 原始数据长度
     * @param sampleRate 采样率
     * @param channelNum 声道数
     * @param aacProfile aac规格
     */
    fun buildADTS(adts:ByteArray,oriLen:Int,sampleRate:Int,channelNum:Int,aacProfile: Int) {
        // The ADTS frame length includes the 7-byte header, for example 1000 payload bytes give
        // 1007.
        val adtsLen = oriLen + 7
        // sampleRate must be a listed rate; 44100 gives index 4.
        val freqIdx: Int = adtsList.indexOf(sampleRate)
        val chanCfg = channelNum // CPE：可以查表
        // adts needs at least 7 bytes.
        adts[0] = 0xFF.toByte()
        adts[1] = 0xF9.toByte()
        // The profile is stored minus one, so 2 is written as 1.
        adts[2] = (((aacProfile - 1) shl 6) + (freqIdx shl 2) + (chanCfg shr 2)).toByte()
        adts[3] = ((((chanCfg and 3) shl 6) + (adtsLen shr 11))).toByte()
        adts[4] = (((adtsLen and 0x7FF) shr 3)).toByte()
        adts[5] = ((((adtsLen and 7) shl 5) + 0x1F)).toByte()
        adts[6] = 0xFC.toByte()
    }
}
