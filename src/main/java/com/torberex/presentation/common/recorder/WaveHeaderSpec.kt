/*
 * Immutable WAV header fields, produced from WaveHeaderBuilder.build() via waveHeaderSpec.
 */
package com.torberex.presentation.common.recorder

data class WaveHeaderSpec(
    val format: Format,
    val channel: Channel,
    val fileLength: Int,
    val sampleRate: Int
)
