/*
 * Builds Material 3 TextFieldColors for two looks of text field, with every default read from
 * TorberexTheme.colors, so both functions must be called during composition. Each function passes
 * its parameters to TextFieldDefaults.colors. One focusedColor feeds both the cursor and the
 * focused label, and one errorColor feeds both the error cursor and the error label, so tinting
 * either one changes all of those parts at once. The two functions differ mainly in their
 * indicator defaults: textFieldColors hides the focused underline by matching it to the container,
 * and outlinedTextFieldColors draws it in blue. Nothing is stored between calls.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torberex.design.compose.theme.TorberexTheme

/**
 * Color presets for the design system's text fields. Every default is read from TorberexTheme, so
 * the results follow the current theme.
 */
object FltTextFieldDefaults {

    /**
     * Must be composable because the defaults read TorberexTheme.colors. The focused indicator
     * defaults to the container color, so the underline blends into the background on focus, while
     * the unfocused one shows grey3. Colors not passed here, such as the disabled indicator,
     * disabled label and icons, keep the Material defaults.
     */
    @Composable
    fun textFieldColors(
        focusedTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        unfocusedTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        disabledTextColor: Color = TorberexTheme.colors.label.onBgTertiary,
        errorTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        errorSupportingTextColor: Color = TorberexTheme.colors.system.red,
        focusedPlaceholderColor: Color = TorberexTheme.colors.label.onBgSecondary,
        unfocusedPlaceholderColor: Color = TorberexTheme.colors.label.onBgSecondary,
        disabledPlaceholderColor: Color = TorberexTheme.colors.label.onBgSecondary,
        errorPlaceholderColor: Color = TorberexTheme.colors.label.onBgSecondary,
        focusedColor: Color = TorberexTheme.colors.system.blue,
        errorColor: Color = TorberexTheme.colors.system.red,
        unfocusedLabelColor: Color = TorberexTheme.colors.label.onBgTertiary,
        focusedContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        unfocusedContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        disabledContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        errorContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        focusedIndicatorColor: Color = TorberexTheme.colors.background.defaultBase,
        unfocusedIndicatorColor: Color = TorberexTheme.colors.system.grey3,
    ): TextFieldColors {
        // The focused and error colors are shared by the cursor, the label and the indicator.
        return TextFieldDefaults.colors(
            focusedTextColor = focusedTextColor,
            unfocusedTextColor = unfocusedTextColor,
            disabledTextColor = disabledTextColor,
            errorTextColor = errorTextColor,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            disabledContainerColor = disabledContainerColor,
            errorContainerColor = errorContainerColor,
            cursorColor = focusedColor,
            errorCursorColor = errorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            errorIndicatorColor = errorColor,
            focusedLabelColor = focusedColor,
            unfocusedLabelColor = unfocusedLabelColor,
            errorLabelColor = errorColor,
            focusedPlaceholderColor = focusedPlaceholderColor,
            unfocusedPlaceholderColor = unfocusedPlaceholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor,
            errorPlaceholderColor = errorPlaceholderColor,
            errorSupportingTextColor = errorSupportingTextColor,
        )
    }

    /**
     * Differs from textFieldColors in four ways. Placeholders default to onBgTertiary instead of
     * onBgSecondary. The focused indicator defaults to blue, so the underline stays visible on
     * focus. The disabled indicator is grey3 at 40% alpha rather than the Material default. The
     * error indicator has its own parameter instead of reusing errorColor. Both error parameters
     * default to red, so by default they look the same. A caller who passes only errorColor, for
     * example a darker red, changes the error cursor and error label, but the error underline
     * stays the default red.
     */
    @Composable
    fun outlinedTextFieldColors(
        focusedTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        unfocusedTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        disabledTextColor: Color = TorberexTheme.colors.label.onBgTertiary,
        errorTextColor: Color = TorberexTheme.colors.label.onBgPrimary,
        errorSupportingTextColor: Color = TorberexTheme.colors.system.red,
        focusedPlaceholderColor: Color = TorberexTheme.colors.label.onBgTertiary,
        unfocusedPlaceholderColor: Color = TorberexTheme.colors.label.onBgTertiary,
        disabledPlaceholderColor: Color = TorberexTheme.colors.label.onBgTertiary,
        errorPlaceholderColor: Color = TorberexTheme.colors.label.onBgTertiary,
        focusedColor: Color = TorberexTheme.colors.system.blue,
        errorColor: Color = TorberexTheme.colors.system.red,
        unfocusedLabelColor: Color = TorberexTheme.colors.label.onBgTertiary,
        focusedIndicatorColor: Color = TorberexTheme.colors.system.blue,
        unfocusedIndicatorColor: Color = TorberexTheme.colors.system.grey3,
        disabledIndicatorColor: Color = TorberexTheme.colors.system.grey3.copy(alpha = 0.4f),
        errorIndicatorColor: Color = TorberexTheme.colors.system.red,
        focusedContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        unfocusedContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        disabledContainerColor: Color = TorberexTheme.colors.background.defaultBase,
        errorContainerColor: Color = TorberexTheme.colors.background.defaultBase,
    ): TextFieldColors {
        // Uses the same TextFieldDefaults.colors builder as textFieldColors, so any color not
        // passed here, such as the icon colors and the disabled label color, falls back to the
        // same Material defaults. The only extra mappings are disabledIndicatorColor and
        // errorIndicatorColor, which go straight through instead of being derived from
        // focusedColor or errorColor.
        return TextFieldDefaults.colors(
            focusedTextColor = focusedTextColor,
            unfocusedTextColor = unfocusedTextColor,
            disabledTextColor = disabledTextColor,
            errorTextColor = errorTextColor,
            focusedContainerColor = focusedContainerColor,
            unfocusedContainerColor = unfocusedContainerColor,
            disabledContainerColor = disabledContainerColor,
            errorContainerColor = errorContainerColor,
            cursorColor = focusedColor,
            errorCursorColor = errorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            disabledIndicatorColor = disabledIndicatorColor,
            errorIndicatorColor = errorIndicatorColor,
            focusedLabelColor = focusedColor,
            unfocusedLabelColor = unfocusedLabelColor,
            errorLabelColor = errorColor,
            focusedPlaceholderColor = focusedPlaceholderColor,
            unfocusedPlaceholderColor = unfocusedPlaceholderColor,
            disabledPlaceholderColor = disabledPlaceholderColor,
            errorPlaceholderColor = errorPlaceholderColor,
            errorSupportingTextColor = errorSupportingTextColor,
        )
    }
}
