/*
 * Helpers for the Rectangle corner type: they merge a list of rectangles into one by averaging
 * each corner separately, scale every corner by width and height factors, and turn a rectangle
 * into an android.graphics.Rect.
 */
package com.torberex.presentation.image.detection.ext

import android.graphics.Rect

import com.torberex.presentation.image.detection.dto.Rectangle

/**
 * Each of the four corners is averaged on its own across the whole list, so the result's corners
 * may come from no single input rectangle.
 */
fun List<Rectangle>.averageRectangle(): Rectangle {
    val topLeft = map { it.topLeft }.average()
    val topRight = map { it.topRight }.average()
    val bottomLeft = map { it.bottomLeft }.average()
    val bottomRight = map { it.bottomRight }.average()

    return Rectangle(topLeft, topRight, bottomLeft, bottomRight)
}


/**
 * NOTE : Scales every corner of the Rectangle by the given width and height factors
 */
fun Rectangle.overlay(
    scaleWidth: Float,
    scaleHeight: Float
): Rectangle {
    return Rectangle(
        topLeft.toScale(scaleWidth, scaleHeight),
        topRight.toScale(scaleWidth, scaleHeight),
        bottomLeft.toScale(scaleWidth, scaleHeight),
        bottomRight.toScale(scaleWidth, scaleHeight),
    )
}

/**
 * Only topLeft and bottomRight are used, so a skewed quadrilateral becomes the axis-aligned box
 * spanned by those two corners, and topRight and bottomLeft are ignored.
 */
val Rectangle.rect: Rect
    get() {
        return Rect(
            topLeft.x,
            topLeft.y,
            bottomRight.x,
            bottomRight.y
        )
    }
