/*
 * Maps detected rectangles from analyzed-image coordinates into view coordinates by scaling each
 * corner by view size over image size per axis, and reduces several results to one rectangle.
 */
package com.torberex.presentation.image.detection.ext

import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.Rectangle

fun List<DetectionResult>.overlayRectangle(viewWidth: Int, viewHeight: Int): Rectangle? {
    val overlayRectangleList = overlayRectangleList(viewWidth, viewHeight)
    return if (overlayRectangleList.isEmpty()) {
        null
    } else {
        // Results are scaled to the view before averaging, so frames with different image sizes
        // are combined in the same coordinates.
        overlayRectangleList.averageRectangle()
    }
}

fun List<DetectionResult>.overlayRectangleList(viewWidth: Int, viewHeight: Int): List<Rectangle> {
    return mapNotNull {
        // Each result uses its own image size; for example, image 640x480 and view 1080x810 give
        // ratios 1.6875, mapping corner (100, 200) to (169, 338).
        val widthRatio = viewWidth / it.imageSize.width.toFloat()
        val heightRatio = viewHeight / it.imageSize.height.toFloat()

        // Results without a rectangle are dropped, so the list can be shorter than the input.
        it.rectangle?.let { rectangle ->
            Rectangle(
                topLeft = rectangle.topLeft.toScale(widthRatio, heightRatio),
                topRight = rectangle.topRight.toScale(widthRatio, heightRatio),
                bottomLeft = rectangle.bottomLeft.toScale(widthRatio, heightRatio),
                bottomRight = rectangle.bottomRight.toScale(widthRatio, heightRatio)
            )
        }
    }
}

fun DetectionResult.overlayRectangle(viewWidth: Int, viewHeight: Int): Rectangle? {
    if (rectangle == null) return null

    val widthRatio = viewWidth / imageSize.width.toFloat()
    val heightRatio = viewHeight / imageSize.height.toFloat()

    return Rectangle(
        topLeft = rectangle.topLeft.toScale(widthRatio, heightRatio),
        topRight = rectangle.topRight.toScale(widthRatio, heightRatio),
        bottomLeft = rectangle.bottomLeft.toScale(widthRatio, heightRatio),
        bottomRight = rectangle.bottomRight.toScale(widthRatio, heightRatio)
    )
}

/**
 * Unlike overlayRectangle, this averages in image coordinates without scaling; with no rectangles
 * it returns null.
 */
fun List<DetectionResult>.averageRectangle(): Rectangle? {
    val rectangles = mapNotNull { it.rectangle }
    if (rectangles.isEmpty()) return null
    return rectangles.averageRectangle()
}
