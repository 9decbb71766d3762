/*
 * Overlay shape with a single radius, compared by value.
 */
package com.torberex.presentation.common.widget.tooltip

data class TooltipOverlayCircle(
    val radius: Float
) : TooltipOverlayShape()
