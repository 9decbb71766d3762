package com.torberex.presentation.common.widget.tooltip

/**
 * The side of the tooltip card that its arrow sits on, pointing at the anchor.
 */
enum class TooltipArrowOrientation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
