/*
 * Mutable header fields with defaults (PCM, mono, 16000 Hz, zero length), which build() turns into
 * a WaveHeaderSpec.
 */
package com.torberex.presentation.common.recorder

data class WaveHeaderBuilder(
    var format: Format = Format.PCM,
    var channel: Channel = Channel.Mono,
    var fileLength: Int = 0,
    var samplingRate: Int = 16000,
)
