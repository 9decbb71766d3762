/*
 * Holds mutable recording settings that default to microphone, 16 kHz, mono, 16-bit PCM and AAC.
 * recordSpec's block adjusts them before build() turns them into a RecordSpec.
 */
package com.torberex.presentation.common.recorder

import android.media.AudioFormat
import android.media.MediaRecorder

data class RecordBuilder(
    var audioSource: Int = MediaRecorder.AudioSource.MIC,
    var sampleRate: Int = 16_000,
    var audioChannel: Int = AudioFormat.CHANNEL_IN_MONO,
    var audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    var audioEncoder: Int = MediaRecorder.AudioEncoder.AAC
)
