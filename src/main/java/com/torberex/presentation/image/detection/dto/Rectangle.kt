package com.torberex.presentation.image.detection.dto

import android.graphics.Point
import android.os.Parcelable
import com.torberex.presentation.image.detection.ext.distance
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A four-cornered outline (a document's edges) in image pixels.
 */
@Parcelize
data class Rectangle(
    val topLeft: Point,
    val topRight: Point,
    val bottomLeft: Point,
    val bottomRight: Point
) : Parcelable {

    /** The corners in the order topLeft, topRight, bottomLeft, bottomRight. */
    @IgnoredOnParcel
    val points: List<Point>
        get() = listOf(topLeft, topRight, bottomLeft, bottomRight)

    val topWidth: Float get() = topLeft.distance(topRight)

    val bottomWidth: Float get() = bottomLeft.distance(bottomRight)

    val leftHeight: Float get() = topLeft.distance(bottomLeft)

    val rightHeight: Float get() = topRight.distance(bottomRight)

    companion object {
        /**
         * Builds a rectangle from four corners in any order: the two upper points (smaller y) are
         * the top edge, and each pair is ordered left to right.
         */
        fun from(points: List<Point>): Rectangle {
            val byY = points.sortedBy { it.y }
            val top = byY.take(2).sortedBy { it.x }
            val bottom = byY.drop(2).take(2).sortedBy { it.x }
            return Rectangle(top[0], top[1], bottom[0], bottom[1])
        }
    }
}
