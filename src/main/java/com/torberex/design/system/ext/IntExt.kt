/*
 * Converts between pixels and dp with the system display density, rounding to the nearest whole
 * number. For example, at density 2.75, 10.toPx() gives 27.5, which rounds to 28.
 */
package com.torberex.design.system.ext

import android.content.res.Resources
import kotlin.math.roundToInt

@get:Suppress("NOTHING_TO_INLINE")
private inline val density get() = Resources.getSystem().displayMetrics.density

fun Int.toDp(): Int {
    return (this / density).roundToInt()
}

fun Int.toPx(): Int {
    return (this * density).roundToInt()
}
