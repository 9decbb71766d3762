/*
 * Shrinks a bitmap to fit inside a target box while keeping its aspect ratio; a zero target
 * dimension, or targets larger than both sides, return the original unchanged.
 */
package com.torberex.presentation.common.ext

import android.graphics.Bitmap
import kotlin.math.roundToInt

fun Bitmap.imageScaling(
    targetWidth: Int,
    targetHeight: Int
): Bitmap {

    var bitmap = this

    if (targetWidth == 0 || targetHeight == 0) return bitmap

    if (
        targetWidth > width &&
        targetHeight > height
    ) {
        return bitmap
    }

    // Scale by the tighter of the two ratios so the result fits the target
    val scale: Double =
        minOf(
            targetWidth / width.toDouble(),
            targetHeight / height.toDouble()
        )

    // E.g. 4000x3000 into 1000x1000: ratios 0.25 and 0.333, scale 0.25, giving 1000x750 after
    // rounding.
    val scaledWidth = width * scale
    val scaledHeight = height * scale

    bitmap = Bitmap.createScaledBitmap(
        bitmap,
        scaledWidth.roundToInt(),
        scaledHeight.roundToInt(),
        true
    )

    return bitmap
}
