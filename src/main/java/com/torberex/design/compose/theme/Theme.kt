/*
 * Defines the design system's colour and type tokens: one light palette, one dark palette and one
 * set of text styles, handed to screens through composition locals. The TorberexTheme composable
 * picks a palette from darkTheme and builds a Material colour scheme from that same palette so
 * Material components match. It then provides both, and the TorberexTheme object reads the locals
 * back. Code that reads the object outside any TorberexTheme still gets values: the light palette
 * and the default styles, since those are the locals' defaults.
 */
package com.torberex.design.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * System colours, named as the design R colours system_blue, system_gray1 ... system_inverse.
 * blue_0d7 and red_0d7 are system blue and red at 0.7 alpha.
 */
@Immutable
data class TorberexSystemColors(
    val blue: Color,
    val blue_0d7: Color,
    val white: Color,
    val black: Color,
    val grey: Color,
    val grey3: Color,
    val grey4: Color,
    val grey5: Color,
    val green: Color,
    val red: Color,
    val red_0d7: Color,
    val orange: Color,
    val navy: Color,
    val inverse: Color,
)

/**
 * Text colours on a background (label_on_bg_*) and on a tinted surface (label_on_tint_*).
 */
@Immutable
data class TorberexLabelColors(
    val onBgPrimary: Color,
    val onBgSecondary: Color,
    val onBgTertiary: Color,
    val onTintPrimary: Color,
    val onTintSecondary: Color,
)

/**
 * Screen and surface backgrounds (bg_default_*, bg_grouped_*).
 */
@Immutable
data class TorberexBackgroundColors(
    val defaultBase: Color,
    val defaultElevated: Color,
    val groupedBase: Color,
    val groupedElevated: Color,
    val groupedUpperBase: Color,
)

/**
 * Translucent layers (overlay_*): basic is the scrim behind sheets and dialogs.
 */
@Immutable
data class TorberexOverlayColors(
    val basic: Color,
    val thick: Color,
    val thin: Color,
    val thinBlue: Color,
    val thinRed: Color,
    val thinYellow: Color,
)

/**
 * Holds all colour groups of one palette. icon has a default, so a palette that passes no icon
 * colours, as LightColors does, gets TorberexIconColors().
 */
@Immutable
data class TorberexColors(
    val system: TorberexSystemColors,
    val label: TorberexLabelColors,
    val background: TorberexBackgroundColors,
    val overlay: TorberexOverlayColors,
    val separator: Color,
    val icon: TorberexIconColors = TorberexIconColors(),
)

/**
 * One text style per size of the design font scale (Font05 = 11.sp ... Font80 = 36.sp).
 */
@Immutable
data class TorberexTypoScale(
    val font11: TextStyle,
    val font12: TextStyle,
    val font14: TextStyle,
    val font16: TextStyle,
    val font18: TextStyle,
    val font24: TextStyle,
    val font28: TextStyle,
    val font32: TextStyle,
    val font36: TextStyle,
)

/**
 * The three weights share one size list, so typos.bold.font18 and typos.regular.font18 differ only
 * in weight.
 */
@Immutable
data class TorberexTypos(
    val regular: TorberexTypoScale,
    val medium: TorberexTypoScale,
    val bold: TorberexTypoScale,
)

private fun typoScale(weight: FontWeight): TorberexTypoScale {
    // The helper captures weight, so each style below sets only its size; font family, line height
    // and colour are left unspecified in the style.
    fun style(size: TextUnit) = TextStyle(fontSize = size, fontWeight = weight)
    return TorberexTypoScale(
        font11 = style(11.sp),
        font12 = style(12.sp),
        font14 = style(14.sp),
        font16 = style(16.sp),
        font18 = style(18.sp),
        font24 = style(24.sp),
        font28 = style(28.sp),
        font32 = style(32.sp),
        font36 = style(36.sp),
    )
}

/**
 * Built once when the file is loaded, and provided by every theme, light or dark alike.
 */
private val DefaultTypos = TorberexTypos(
    regular = typoScale(FontWeight.Normal),
    medium = typoScale(FontWeight.Medium),
    bold = typoScale(FontWeight.Bold),
)

/**
 * These two values are shared by blue and blue_0d7, and by red and red_0d7, in the light palette,
 * so each 0.7-alpha variant follows any change to its base colour.
 */
private val SystemBlue = Color(0xFF2F6BEA)
private val SystemRed = Color(0xFFF2433A)

private val LightColors = TorberexColors(
    system = TorberexSystemColors(
        blue = SystemBlue,
        blue_0d7 = SystemBlue.copy(alpha = 0.7f),
        white = Color(0xFFFFFFFF),
        black = Color(0xFF000000),
        grey = Color(0xFF8E8E96),
        grey3 = Color(0xFFC7C7CC),
        grey4 = Color(0xFFD1D1D6),
        grey5 = Color(0xFFE5E5EA),
        green = Color(0xFF2DB36F),
        red = SystemRed,
        red_0d7 = SystemRed.copy(alpha = 0.7f),
        orange = Color(0xFFFF9500),
        navy = Color(0xFF1C2B4B),
        inverse = Color(0xFF1C1C1E),
    ),
    label = TorberexLabelColors(
        onBgPrimary = Color(0xFF1C1C1E),
        onBgSecondary = Color(0xFF6B6B75),
        onBgTertiary = Color(0xFFA3A3AC),
        onTintPrimary = Color(0xFFFFFFFF),
        onTintSecondary = Color(0xCCFFFFFF),
    ),
    background = TorberexBackgroundColors(
        defaultBase = Color(0xFFFFFFFF),
        defaultElevated = Color(0xFFFFFFFF),
        groupedBase = Color(0xFFF2F2F7),
        groupedElevated = Color(0xFFFFFFFF),
        groupedUpperBase = Color(0xFFF7F7FA),
    ),
    overlay = TorberexOverlayColors(
        basic = Color(0x66000000),
        thick = Color(0x29000000),
        thin = Color(0x0F000000),
        thinBlue = Color(0x1A2F6BEA),
        thinRed = Color(0x1AF2433A),
        thinYellow = Color(0x26FFCC00),
    ),
    separator = Color(0xFFE5E5EA),
)

/**
 * The dark palette repeats its blue and red literals inside blue_0d7 and red_0d7 rather than
 * sharing a value, so changing either base colour means editing both lines. It also passes its own
 * icon colours.
 */
private val DarkColors = TorberexColors(
    system = TorberexSystemColors(
        blue = Color(0xFF5A8CFF),
        blue_0d7 = Color(0xFF5A8CFF).copy(alpha = 0.7f),
        white = Color(0xFFFFFFFF),
        black = Color(0xFF000000),
        grey = Color(0xFF8E8E96),
        grey3 = Color(0xFF48484A),
        grey4 = Color(0xFF3A3A3C),
        grey5 = Color(0xFF2C2C2E),
        green = Color(0xFF3CCB82),
        red = Color(0xFFFF5C53),
        red_0d7 = Color(0xFFFF5C53).copy(alpha = 0.7f),
        orange = Color(0xFFFFA340),
        navy = Color(0xFF8FA3CC),
        inverse = Color(0xFFFFFFFF),
    ),
    label = TorberexLabelColors(
        onBgPrimary = Color(0xFFF2F2F7),
        onBgSecondary = Color(0xFFAEAEB8),
        onBgTertiary = Color(0xFF7C7C86),
        onTintPrimary = Color(0xFFFFFFFF),
        onTintSecondary = Color(0xCCFFFFFF),
    ),
    background = TorberexBackgroundColors(
        defaultBase = Color(0xFF000000),
        defaultElevated = Color(0xFF1C1C1E),
        groupedBase = Color(0xFF000000),
        groupedElevated = Color(0xFF1C1C1E),
        groupedUpperBase = Color(0xFF121214),
    ),
    overlay = TorberexOverlayColors(
        basic = Color(0x99000000),
        thick = Color(0x3DFFFFFF),
        thin = Color(0x1AFFFFFF),
        thinBlue = Color(0x335A8CFF),
        thinRed = Color(0x33FF5C53),
        thinYellow = Color(0x33FFCC00),
    ),
    separator = Color(0xFF38383A),
    icon = TorberexIconColors(
        icon0 = Color(0xFFF2F2F7),
        content = Color(0xFFF2F2F7),
        bold = Color(0xFFFFFFFF),
        iconPrimary = Color(0xFF5A8CFF),
        assistive = Color(0xFF7C7C86),
        onBgHelp = Color(0xFF8E8E96),
    ),
)

/**
 * staticCompositionLocalOf suits values that rarely change: a new value recomposes the whole
 * provided subtree rather than tracking each reader. The lambda gives the fallback used when no
 * TorberexTheme is above the caller.
 */
val LocalTorberexColors = staticCompositionLocalOf { LightColors }
/**
 * In practice this is always DefaultTypos, since TorberexTheme below provides that same value in
 * both modes.
 */
val LocalTorberexTypos = staticCompositionLocalOf { DefaultTypos }

/**
 * Colours and text styles of the design system, read from the composition: wrap a screen in
 * TorberexTheme { } so that they follow the light or dark palette.
 */
object TorberexTheme {
    val colors: TorberexColors
        @Composable
        @ReadOnlyComposable
        get() = LocalTorberexColors.current

    val typos: TorberexTypos
        @Composable
        @ReadOnlyComposable
        get() = LocalTorberexTypos.current
}

/**
 * darkTheme defaults to the system setting, read when this composes; passing a value forces that
 * palette.
 */
@Composable
fun TorberexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors
    // Both builders get the same eight roles from the palette. Any Material role not set here,
    // secondary for example, keeps the builder's own default rather than a Torberex colour.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colors.system.blue,
            onPrimary = colors.label.onTintPrimary,
            background = colors.background.defaultBase,
            onBackground = colors.label.onBgPrimary,
            surface = colors.background.defaultBase,
            onSurface = colors.label.onBgPrimary,
            error = colors.system.red,
            outline = colors.separator,
        )
    } else {
        lightColorScheme(
            primary = colors.system.blue,
            onPrimary = colors.label.onTintPrimary,
            background = colors.background.defaultBase,
            onBackground = colors.label.onBgPrimary,
            surface = colors.background.defaultBase,
            onSurface = colors.label.onBgPrimary,
            error = colors.system.red,
            outline = colors.separator,
        )
    }
    // MaterialTheme wraps the provider, so Material components in content see the scheme and
    // Torberex components see the locals. The provided typos do not depend on darkTheme.
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(
            LocalTorberexColors provides colors,
            LocalTorberexTypos provides DefaultTypos,
            content = content
        )
    }
}
