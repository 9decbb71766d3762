/*
 * Draws a detected quadrilateral as four lines from corner to corner: top-left, top-right,
 * bottom-right, bottom-left and back, with integer corners converted to floats.
 */
package com.torberex.presentation.image.detection.ext

import android.graphics.Canvas
import android.graphics.Paint
import com.torberex.presentation.image.detection.dto.Rectangle

fun Canvas.drawRectangle(
    paint: Paint,
    rectangle: Rectangle?
) {
    // A null rectangle means nothing was detected, so nothing is drawn.
    if (rectangle == null) return

    drawLine(
        rectangle.topLeft.x.toFloat(),
        rectangle.topLeft.y.toFloat(),
        rectangle.topRight.x.toFloat(),
        rectangle.topRight.y.toFloat(),
        paint
    )

    drawLine(
        rectangle.topRight.x.toFloat(),
        rectangle.topRight.y.toFloat(),
        rectangle.bottomRight.x.toFloat(),
        rectangle.bottomRight.y.toFloat(),
        paint
    )

    drawLine(
        rectangle.bottomRight.x.toFloat(),
        rectangle.bottomRight.y.toFloat(),
        rectangle.bottomLeft.x.toFloat(),
        rectangle.bottomLeft.y.toFloat(),
        paint
    )

    // This closing edge back to top-left completes the outline; corners need not be axis-aligned,
    // so the shape can be any quadrilateral.
    drawLine(
        rectangle.bottomLeft.x.toFloat(),
        rectangle.bottomLeft.y.toFloat(),
        rectangle.topLeft.x.toFloat(),
        rectangle.topLeft.y.toFloat(),
        paint
    )
}
