/*
 * Holds three required recording settings: sampling rate, bit depth and maximum record time.
 */
package com.torberex.presentation.arcade.screen.speaking.model

data class SpeakingAudioConfig(
    val samplingRate: Int,
    val bitDepth: Int,
    val maxRecordTime: Int,
)
