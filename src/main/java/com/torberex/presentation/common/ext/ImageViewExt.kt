/*
 * Loads images into ImageViews. A bitmap is scaled to the view's measured size, with the work put
 * off until pre-draw if the view has not been laid out yet. Profile photos are requested through
 * Coil's shared image loader and cropped to a circle.
 */
package com.torberex.presentation.common.ext

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

fun ImageView.setAutoScalingImageBitmap(source: Bitmap) {
    // A zero width or height means the view has not been measured, so scaling now would use a
    // useless target size.
    if (width == 0 || height == 0) {
        doOnPreDraw {
            setImageBitmap(source, width, height)
        }
    } else {
        setImageBitmap(source, width, height)
    }
}

private fun ImageView.setImageBitmap(source: Bitmap, targetWidth: Int, targetHeight: Int) {
    setImageBitmap(
        source.imageScaling(
            targetWidth = targetWidth,
            targetHeight = targetHeight
        )
    )
}

fun ImageView.circularProfile(photoUrl: String, builder: ImageRequest.Builder.() -> Unit = {}) {
    val imageRequest = ImageRequest.Builder(context).apply {
        data(photoUrl)
        target(this@circularProfile)
        // The caller's block runs after data and target are set, so it can override them, but the
        // circle crop is set afterwards, so the caller's transformations are replaced.
        this.builder()
        transformations(CircleCropTransformation())
    }.build()

    Coil.imageLoader(context).enqueue(imageRequest)
}

fun ImageView.showCircularProfileIfNotEmpty(photoUrl: String?) {
    // Only null and "" hide the view; a blank string such as " " is still sent to the loader.
    if (photoUrl.isNullOrEmpty()) {
        isVisible = false
    } else {
        circularProfile(photoUrl)
        isVisible = true
    }
}
