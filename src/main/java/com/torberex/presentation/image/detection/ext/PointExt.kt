package com.torberex.presentation.image.detection.ext

import android.graphics.Point
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Return distance between two points.
 */
fun Point.distance(other: Point): Float {
    val widthGap = abs(other.x - x).toFloat()
    val heightGap = abs(other.y - y).toFloat()

    return sqrt((widthGap * widthGap) + (heightGap * heightGap)) // Pythagoras
}

/**
 * Return middle point of two points.
 */
fun Point.average(other: Point): Point {
    // Integer division truncates toward zero. For example, x of 1 and 2 gives 1.
    val newX = (x + other.x) / 2
    val newY = (y + other.y) / 2

    return Point(newX, newY)
}

/**
 * Return middle point of all points
 */
fun List<Point>.average(): Point {
    // An empty list averages to NaN, and roundToInt then throws.
    val newX = map { it.x }.average().roundToInt()
    val newY = map { it.y }.average().roundToInt()
    return Point(newX, newY)
}

/**
 * Each result is rounded separately. For example, (100, 50) scaled by 2 and 1.5 gives (200, 75).
 */
fun Point.toScale(scaleX: Float, scaleY: Float): Point {
    val newX = x * scaleX
    val newY = y * scaleY

    return Point(newX.roundToInt(), newY.roundToInt())
}
