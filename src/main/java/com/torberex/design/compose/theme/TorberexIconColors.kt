package com.torberex.design.compose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Icon tints. The defaults are the light theme's; the dark theme passes its own.
 * icon0 and content are the plain icon colour, bold and iconPrimary the strong one, assistive the
 * faint one, onBgHelp a help mark on the background and onPrimary an icon on a tinted button.
 */
@Immutable
data class TorberexIconColors(
    val icon0: Color = Color(0xFF1C1C1E),
    val content: Color = Color(0xFF1C1C1E),
    val bold: Color = Color(0xFF000000),
    val iconPrimary: Color = Color(0xFF2F6BEA),
    val assistive: Color = Color(0xFFA3A3AC),
    val onBgHelp: Color = Color(0xFF8E8E96),
    val onPrimary: Color = Color(0xFFFFFFFF),
)
