package com.torberex.presentation.image.detection.ext

import kotlin.math.roundToInt

/**
 * If a value is NaN, then round with integer is 0.
 */
fun Double.safeRoundToInt(): Int {
    // roundToInt throws on NaN, and infinities clamp to the Int bounds.
    return if (isNaN()) {
        0
    } else {
        roundToInt()
    }
}
