/*
 * Returns fixed audio settings: a RecordConfig using the voice-communication source, mono input
 * and 16-bit PCM, and an AACConfig using the AAC MIME type and LC profile.
 */
package com.bravofen.dunmi.modelimpl;

import android.media.AudioFormat;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import com.bravofen.dunmi.bean.AACConfig;
import com.bravofen.dunmi.bean.RecordConfig;

public class ConfigDataSourceImpl {
    public RecordConfig getRecordConfig() {
        // Nothing is cached, so each call yields a separate RecordConfig.
        return new RecordConfig(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                48000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
    }

    public AACConfig getAACConfig() {
        return new AACConfig(
                MediaFormat.MIMETYPE_AUDIO_AAC,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC,
                48000,
                64000,
                2);
    }
}
