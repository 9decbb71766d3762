/*
 * Wraps the Material 3 radio button so callers get FltRadioButtonDefaults colors by default,
 * passing every other argument through unchanged.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * A null onClick leaves the radio button itself without click handling, for rows that handle
 * selection on a parent.
 */
@Composable
fun FltRadioButton(
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = FltRadioButtonDefaults.colors()
) {
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}

/**
 * Preview of the selected state with an empty click handler.
 */
@ThemePreview
@Composable
fun FltRadioButtonPreview() {
    TorberexTheme {
        FltRadioButton(selected = true, onClick = {})
    }
}
