/*
 * Shows a bitmap in an ImageView, downscaled to the view's size; before layout, it waits for the
 * first pre-draw.
 */
package com.torberex.presentation.image.detection.ext

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener

fun ImageView.setAutoSamplingImageBitmap(source: Bitmap) {
    if (width == 0 || height == 0) {
        OneShotPreDrawListener.add(this) {
            // Width and height are read inside the listener, so they hold the laid-out size.
            setImageBitmap(source, width, height)
        }
    } else {
        setImageBitmap(source, width, height)
    }
}

private fun ImageView.setImageBitmap(
    source: Bitmap,
    targetWidth: Int,
    targetHeight: Int
) {
    setImageBitmap(source.imageSampling(targetWidth, targetHeight))
}
