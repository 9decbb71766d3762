/*
 * Three button styles (filled, outlined and ghost) are built on Material 3 buttons, and each is
 * sized by a ButtonSize through FltButtonDefaults. That size sets the width range, shape, padding
 * and font size. Each style has two overloads. The slot overload takes free RowScope content and
 * applies the width clamp and the bold text style. The text overload works out padding from which
 * icons are present, then delegates to the slot overload and lays out its parts with
 * FltButtonContent.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The width clamp is appended after the caller's modifier, so the caller's own size modifiers come
 * first in the chain. The padding and shape defaults are evaluated from the same size, so
 * overriding size alone keeps them consistent.
 */
@Composable
fun FltFilledButton(
    onClick: () -> Unit,
    size: ButtonSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = FltButtonDefaults.fltFilledButtonColors(),
    contentPadding: PaddingValues = FltButtonDefaults.buttonContentPadding(size),
    shape: Shape = FltButtonDefaults.buttonShape(size),
    content: @Composable RowScope.() -> Unit,
) {
    // The TextStyle here sets only font size and bold weight. Material 3's ProvideTextStyle merges
    // it into the current LocalTextStyle, so colour and other inherited attributes from the button
    // still apply to Text inside content.
    Button(
        onClick = onClick,
        modifier.widthIn(
            min = FltButtonDefaults.buttonMinWidth(size),
            max = FltButtonDefaults.buttonMaxWidth(size)
        ),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            ProvideTextStyle(
                TextStyle(
                    fontSize = FltButtonDefaults.buttonFontSize(size),
                    fontWeight = FontWeight.Bold,
                )
            ) {
                // The call runs with the enclosing RowScope as its receiver, so content can use
                // row modifiers such as weight.
                content()
            }
        })
}

/**
 * This overload has no contentPadding or shape parameter. Padding always comes from the size and
 * the presence of each icon, and the shape falls back to the slot overload's default.
 */
@Composable
fun FltFilledButton(
    onClick: () -> Unit,
    size: ButtonSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = FltButtonDefaults.fltFilledButtonColors(),
    text: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // When the button is disabled, the whole button is drawn at 40% opacity in addition to any
    // disabled colours in ButtonColors. Of the text overloads, only this one applies the fade; the
    // outlined and ghost ones pass modifier unchanged.
    FltFilledButton(
        onClick = onClick,
        size =  size,
        modifier = modifier.alpha(if (enabled) 1f else 0.4f),
        enabled = enabled,
        colors = colors,
        contentPadding = FltButtonDefaults.buttonContentPadding(
            size,
            leadingIcon != null,
            trailingIcon != null),
        content = {
            FltButtonContent(text, leadingIcon, trailingIcon)
        }
    )
}

@ThemePreview
@Composable
fun FltFilledButtonPreview() {
    TorberexTheme {

    }
}

/**
 * The default border is computed from enabled at call time, so the outline follows the enabled
 * state. A caller who passes their own border must handle the disabled look themselves.
 */
@Composable
fun FltOutlinedButton(
    onClick: () -> Unit,
    size: ButtonSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke = FltButtonDefaults.fltOutlinedButtonBorder(enabled),
    colors: ButtonColors = FltButtonDefaults.fltOutlinedButtonColors(),
    contentPadding: PaddingValues =  FltButtonDefaults.buttonContentPadding(size),
    shape: Shape = FltButtonDefaults.buttonShape(size),
    content: @Composable RowScope.() -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.widthIn(
            min = FltButtonDefaults.buttonMinWidth(size),
            max = FltButtonDefaults.buttonMaxWidth(size)
        ),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = contentPadding,
        content = {
            ProvideTextStyle(
                TextStyle(
                    fontSize = FltButtonDefaults.buttonFontSize(size),
                    fontWeight = FontWeight.Bold,
                )
            ) {
                content()
            }
        })
}

/**
 * Here size comes after two defaulted parameters and has no default of its own. Calls therefore
 * name it, or else pass modifier and enabled positionally first.
 */
@Composable
fun FltOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize,
    border: BorderStroke = FltButtonDefaults.fltOutlinedButtonBorder(enabled),
    colors: ButtonColors = FltButtonDefaults.fltOutlinedButtonColors(),
    text: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    FltOutlinedButton(
        onClick = onClick,
        size = size,
        modifier = modifier,
        enabled = enabled,
        border = border,
        colors = colors,
        contentPadding =  FltButtonDefaults.buttonContentPadding(
            size,
            leadingIcon != null,
            trailingIcon != null
        ),
        content = {
            FltButtonContent(text, leadingIcon, trailingIcon)
        }
    )
}

@ThemePreview
@Composable
fun FltOutlinedButtonPreview() {
    TorberexTheme {

    }
}

/**
 * This style uses the same filled Material Button as FltFilledButton and has no border. Only the
 * default colours from fltGhostButtonColors set it apart.
 */
@Composable
fun FltGhostButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize,
    colors: ButtonColors = FltButtonDefaults.fltGhostButtonColors(),
    contentPadding: PaddingValues =  FltButtonDefaults.buttonContentPadding(size),
    shape: Shape = FltButtonDefaults.buttonShape(size),
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.widthIn(
            min = FltButtonDefaults.buttonMinWidth(size),
            max = FltButtonDefaults.buttonMaxWidth(size)
        ),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        content = {
            ProvideTextStyle(
                TextStyle(
                    fontSize = FltButtonDefaults.buttonFontSize(size),
                    fontWeight = FontWeight.Bold,
                )
            ) {
                content()
            }
        })
}

/**
 * This delegates like the other text overloads, with the padding again chosen from the presence of
 * the leading and trailing icons.
 */
@Composable
fun FltGhostButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize,
    colors: ButtonColors = FltButtonDefaults.fltGhostButtonColors(),
    text: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    FltGhostButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        size = size,
        colors = colors,
        contentPadding = FltButtonDefaults.buttonContentPadding(
            size,
            leadingIcon != null,
            trailingIcon != null
        ),
        content = {
            FltButtonContent(text, leadingIcon, trailingIcon)
        }
    )
}

@ThemePreview
@Composable
fun FltGhostButtonPreview() {
    TorberexTheme {

    }
}

/**
 * Children are placed in the button's row in this order: leading icon, text, trailing icon.
 */
@Composable
private fun RowScope.FltButtonContent(
    text: @Composable () -> Unit,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?
) {
    // The leading icon is wrapped in its own Box, so it counts as a single row child whatever it
    // emits.
    leadingIcon?.let {
        Box {
            it()
        }
    }

    // The 8 dp start gap exists only when there is a leading icon. Without one, the text starts
    // right at the content padding.
    Box(
        modifier = Modifier.padding(start = if (leadingIcon != null) 8.dp else 0.dp)
    ) {
        text()
    }

    // The trailing icon is emitted directly into the row with no Box and no gap before it, so any
    // spacing has to come from the icon itself.
    trailingIcon?.invoke()
}
