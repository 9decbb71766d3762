/*
 * Top-level Dp constants for elevation, spacing, icon sizes, corner radii and button, input-field
 * and stroke dimensions, shared by anything that imports this package.
 */
package com.torberex.design.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Elevation
val DefaultElevation = 2.dp
val Elevation24 = 24.dp

// Spacing
val Space2 = 2.dp
val Space4 = 4.dp
val Space5 = 5.dp
val Space8 = 8.dp
val Space9 = 9.dp
val Space12 = 12.dp
val Space13 = 13.dp
val Space16 = 16.dp
val Space17 = 17.dp
val Space20 = 20.dp
val Space24 = 24.dp
val Space32 = 32.dp
val Space48 = 48.dp
val Space64 = 64.dp
val Space80 = 80.dp

// Icon Sizes
val Icon12 = 12.dp
val Icon16 = 16.dp
val Icon20 = 20.dp
val Icon24 = 24.dp
val Icon32 = 32.dp
val Icon50 = 50.dp
val Icon70 = 70.dp

// Radius Style
val Radius4: Dp = 4.dp
val Radius8: Dp = 8.dp
val RadiusButtonXS: Dp = 6.dp
/**
 * Same 8 dp as Radius8 but a separate constant, so changing either one leaves the other as is.
 */
val RadiusButtonElse: Dp = 8.dp
val Radius100: Dp = 100.dp

// Button Size
val MinWidthButtonXS = 45.dp
val MinWidthButtonS = 60.dp
val MinWidthButtonM = 72.dp
val MinWidthButtonL = 84.dp

/**
 * Each maximum width is four times the matching minimum, e.g. XS 45 × 4 = 180 and L 84 × 4 = 336.
 */
val MaxWidthButtonXS = 180.dp
val MaxWidthButtonS = 240.dp
val MaxWidthButtonM = 288.dp
val MaxWidthButtonL = 336.dp

val MaxHeightInputField = 184.dp

val OutLinedButtonStroke = 1.dp
