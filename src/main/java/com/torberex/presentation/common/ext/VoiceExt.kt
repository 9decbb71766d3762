package com.torberex.presentation.common.ext

import android.media.AudioRecord
import android.media.audiofx.AcousticEchoCanceler
import android.media.audiofx.AudioEffect
import android.media.audiofx.NoiseSuppressor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import com.torberex.presentation.common.recorder.WaveHeaderSpec
import java.io.OutputStream

/**
 * Reads 16-bit little-endian samples. Returns 0.0 for empty input; Short.MIN_VALUE gives
 * 32768/32767, slightly above 1.
 */
fun ByteArray.toMaxPeak(): Double {
    val buffer = ByteBuffer.wrap(this).order(ByteOrder.LITTLE_ENDIAN)
    var max = 0.0
    while (buffer.hasRemaining()) {
        val normalizedValue = abs(buffer.getShort().toDouble() / Short.MAX_VALUE)
        if (normalizedValue > max) max = normalizedValue
    }
    return max
}

/**
 * Writes the 44-byte RIFF/WAVE header of [spec], whose fileLength is the length in bytes of the
 * audio data that follows the header.
 */
fun OutputStream.writeWaveHeader(spec: WaveHeaderSpec) {
    val channels = spec.channel.count
    val bitsPerSample = spec.format.bitPerSample
    val blockAlign = (channels * bitsPerSample / 8).toShort()
    val byteRate = spec.sampleRate * blockAlign
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray(Charsets.US_ASCII))
        putInt(36 + spec.fileLength)
        put("WAVE".toByteArray(Charsets.US_ASCII))
        put("fmt ".toByteArray(Charsets.US_ASCII))
        putInt(16)
        putShort(spec.format.id)
        putShort(channels)
        putInt(spec.sampleRate)
        putInt(byteRate)
        putShort(blockAlign)
        putShort(bitsPerSample)
        put("data".toByteArray(Charsets.US_ASCII))
        putInt(spec.fileLength)
    }
    write(header.array())
}

/**
 * Attaches noise suppression and echo cancellation to this record's audio session. Returns the
 * effects the device could create, to be released with the record.
 */
fun AudioRecord.createVoiceEffects(): List<AudioEffect> =
    listOfNotNull(NoiseSuppressor.create(audioSessionId), AcousticEchoCanceler.create(audioSessionId))
