/*
 * Overlay shape holding two radii in a pair, compared by value.
 */
package com.torberex.presentation.common.widget.tooltip

data class TooltipOverlayRoundRect(
    val radiusPair: Pair<Float, Float>
): TooltipOverlayShape()
