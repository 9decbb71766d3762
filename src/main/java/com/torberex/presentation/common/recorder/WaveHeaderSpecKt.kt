/*
 * waveHeaderSpec runs the block on a fresh default builder, then build() copies its fields into a
 * spec.
 */
@file:JvmName("WaveHeaderSpecKt")

package com.torberex.presentation.common.recorder

fun waveHeaderSpec(block: WaveHeaderBuilder.() -> Unit) = WaveHeaderBuilder().apply(block).build()

/**
 * The builder's samplingRate becomes the spec's sampleRate.
 */
fun WaveHeaderBuilder.build(): WaveHeaderSpec {
    return WaveHeaderSpec(format, channel, fileLength, samplingRate)
}
