/*
 * Derives the header's display values from the language names, point and pointRate, recomputing
 * each one on every read.
 */
package com.torberex.presentation.arcade.model

import com.torberex.design.system.ext.toPx
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet

data class ArcadeHeader(
    val srcLanguageName: String = "",
    val dstLanguageName: String = "",
    val point: Int = UNDEFINED_POINT,
    val pointRate: Int = 1,
) {

    val eventTitle: String
        get() = LangSet.get("multiple_pt_evt_guide")

    // hidden when src lang name and dst lang name are the same
    val visibleDstLanguage: Boolean
        get() = srcLanguageName != dstLanguageName

    val languagePadding: Int
        get() = if (visibleDstLanguage) 8.toPx() else 12.toPx()

    val isEventOnProgress: Boolean
        get() = pointRate > 1

    val displayPoint: String
        get() = if (point == UNDEFINED_POINT) {
            "?"
        } else {
            // During an event the stored point is divided by the rate with integer division: point
            // 250 at rate 2 shows 125, and 5 at rate 2 shows 2.
            if (isEventOnProgress) {
                (point / pointRate).toPoint()
            } else {
                point.toPoint()
            }
        }
    /**
     * Half opacity whenever displayPoint is "?", as it is for an undefined point.
     */
    val pointAlpha: Float
        get() = if (displayPoint == "?") 0.5f else 1.0f
}
