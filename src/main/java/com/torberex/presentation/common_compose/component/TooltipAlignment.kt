/*
 * Lists the six edge and corner positions where the tooltip arrow is drawn.
 */
package com.torberex.presentation.common_compose.component

enum class TooltipAlignment {
    TOP,
    BOTTOM,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    TOP_LEFT,
    TOP_RIGHT
}
