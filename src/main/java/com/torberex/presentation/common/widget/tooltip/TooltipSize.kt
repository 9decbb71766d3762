/*
 * Marker size equal to Int.MIN_VALUE, which no non-negative size can equal.
 */
package com.torberex.presentation.common.widget.tooltip

object TooltipSize {
    const val WRAP = Int.MIN_VALUE
}
