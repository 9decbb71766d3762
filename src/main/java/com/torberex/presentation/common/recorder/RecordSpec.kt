package com.torberex.presentation.common.recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Configuration for audio recorder
 * @param audioSource see [android.media.MediaRecorder.AudioSource]
 * @param sampleRate recording sample rate
 * @param audioChannel see [android.media.AudioFormat.CHANNEL_IN_DEFAULT]
 * @param audioFormat see [android.media.AudioFormat.ENCODING_PCM_16BIT]
 * @param audioEncoder see [android.media.MediaRecorder.AudioEncoder]
 */
data class RecordSpec(
    val audioSource: Int,
    val sampleRate: Int,
    val audioChannel: Int,
    val audioFormat: Int,
    val audioEncoder: Int = MediaRecorder.AudioEncoder.AAC
) {

    /**
     * see [android.media.AudioRecord.getMinBufferSize]
     */
    val minBufferSize: Int
        get() = AudioRecord.getMinBufferSize(
            sampleRate,
            audioChannel,
            audioFormat
        )

    /**
     * 2x minimum buffer size
     */
    val bufferSize: Int
        get() = minBufferSize * 2

    /**
     * generate wave header with [RecordSpec] and [fileSize]
     * @param fileSize file length written into the header
     */
    fun toWaveHeader(fileSize: Int): WaveHeaderSpec {
        return WaveHeaderBuilder().apply {
            // Mono and default count as one channel; any other value, such as the CHANNEL_IN_STEREO
            // stored by build(), counts as stereo.
            channel = when (audioChannel) {
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.CHANNEL_IN_MONO -> Channel.Mono
                else -> Channel.Stereo
            }
            samplingRate = sampleRate
            this.fileLength = fileSize
            // The header always declares 16-bit PCM, whatever audioFormat holds.
            format = Format.PCM
        }.build()
    }

    companion object {
        /**
         * 16 kHz mono 16-bit gives 16,000 × 2 = 32,000 bytes of audio per second.
         */
        val default: RecordSpec = RecordBuilder().build()
    }
}
