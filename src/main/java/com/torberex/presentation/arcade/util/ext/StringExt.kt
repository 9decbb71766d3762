/*
 * Splits "start_end" into two Longs converted with toFloatSec. Any other number of parts gives (0,
 * 0).
 */
package com.torberex.presentation.arcade.util.ext

import com.torberex.presentation.common.ext.toFloatSec

fun String.parseTime(): Pair<Float, Float> {
    val splitTime = this.split("_").let {
        if (it.size != 2) return@let null
        return@let it
    } ?: return Pair(0f, 0f)

    // A non-numeric part makes toLong throw instead of defaulting to 0.
    val start = splitTime.getOrNull(0)?.toLong()?.toFloatSec() ?: 0f
    val end = splitTime.getOrNull(1)?.toLong()?.toFloatSec() ?: 0f

    return Pair(start, end)
}
