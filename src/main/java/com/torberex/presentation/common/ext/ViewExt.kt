package com.torberex.presentation.common.ext

import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes

/**
 * Looked up from the view's context on every access.
 */
val View.inflater: LayoutInflater
    get() = this.context.inflater

fun View.getViewPointOnScreen(): Point {
    val location = IntArray(2)
    // Top-left corner in screen coordinates, not relative to the parent.
    getLocationOnScreen(location)
    return Point(location[0], location[1])
}

fun View.color(@ColorRes colorRes: Int) = context.color(colorRes)
