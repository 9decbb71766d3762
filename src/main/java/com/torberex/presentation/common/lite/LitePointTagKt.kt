/*
 * Builds a LitePointTag from a point amount, picking the text and a background drawable by amount
 * tier.
 */
package com.torberex.presentation.common.lite

import androidx.annotation.DrawableRes
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet

fun litePointTag(point: Int, isFreeRequest: Boolean = false): LitePointTag {
    val pointText = if (isFreeRequest) LangSet.get("free") else point.toPoint()

    // Free requests reuse the middle background. Otherwise 1000 or more is high, 500 to 999 is
    // middle, and anything lower, including zero or negative values, is low.
    @DrawableRes
    val background =
        if (isFreeRequest) {
            R.drawable.bg_lite_points_middle
        } else if (point >= 1000) {
            R.drawable.bg_lite_points_high
        } else if (point >= 500) {
            R.drawable.bg_lite_points_middle
        } else {
            R.drawable.bg_lite_points_low
        }

    return LitePointTag(pointText, background)
}
