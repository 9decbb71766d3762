package com.torberex.presentation.image.detection.ext

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat
import kotlin.math.roundToInt

val Bitmap.mat: Mat
    get() = Mat().also {
        Utils.bitmapToMat(this, it)
    }

fun Bitmap.imageSampling(
    targetWidth: Int,
    targetHeight: Int
): Bitmap {
    // A zero target, as from an unmeasured view, leaves the bitmap unscaled.
    if (targetWidth == 0 || targetHeight == 0) return this
    if (targetWidth > width && targetHeight > height) return this

    // Scaled by the tighter of the two ratios to keep the aspect ratio and fit the target. For
    // example, 4000x3000 to 1000x1000 gives scale 0.25 and a size of 1000x750.
    val scale: Double = minOf(
        targetWidth / width.toDouble(),
        targetHeight / height.toDouble()
    )

    val updatedWidth = width * scale
    val updatedHeight = height * scale

    return Bitmap.createScaledBitmap(
        this,
        updatedWidth.roundToInt(),
        updatedHeight.roundToInt(),
        true
    )
}
