package com.torberex.design.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed sizes of the design system that screens read as TorberexTheme.dimensions: the height of
 * the top header and of a bottom panel.
 */
@Suppress("PropertyName")
class TorberexDimensions(
    val header: Dp = 56.dp,
    val panel_height: Dp = 80.dp
)

private val DefaultDimensions = TorberexDimensions()

val TorberexTheme.dimensions: TorberexDimensions
    get() = DefaultDimensions
