package com.torberex.presentation.common.ext

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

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
