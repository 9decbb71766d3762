package com.torberex.presentation.common.recorder

import android.media.AudioFormat

fun recordSpec(block: RecordBuilder.() -> Unit): RecordSpec {
    return RecordBuilder().apply(block).build()
}

/**
 * Mono is stored as CHANNEL_IN_DEFAULT; every other channel mask is replaced by CHANNEL_IN_STEREO, so the caller's
 * exact mask is not kept.
 */
fun RecordBuilder.build(): RecordSpec {
    return RecordSpec(
        audioSource = audioSource,
        sampleRate = sampleRate,
        audioChannel = when (audioChannel) {
            AudioFormat.CHANNEL_IN_MONO -> AudioFormat.CHANNEL_IN_DEFAULT
            else -> AudioFormat.CHANNEL_IN_STEREO
        },
        audioFormat = audioFormat,
        audioEncoder = audioEncoder
    )
}
