/*
 * Supplies checkbox colors taken from the app theme. Each default reads a TorberexTheme system
 * color, and the full set goes to CheckboxDefaults.colors, so callers override only the roles they
 * need. It must be called from a composable because the theme is read during composition.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.torberex.design.compose.theme.TorberexTheme

object FltCheckBoxDefaults {

    /**
     * Both disabled states default to grey at 40% alpha. The disabled indeterminate color follows
     * disabledUncheckedColor unless it is given separately.
     */
    @Composable
    fun colors(
        checkedColor: Color = TorberexTheme.colors.system.blue,
        uncheckedColor: Color = TorberexTheme.colors.system.grey,
        checkmarkColor: Color = TorberexTheme.colors.system.white,
        disabledCheckedColor: Color  = TorberexTheme.colors.system.grey.copy(0.4f),
        disabledUncheckedColor: Color = TorberexTheme.colors.system.grey.copy(0.4f),
        disabledIndeterminateColor: Color = disabledUncheckedColor
    ): CheckboxColors {
        return CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = uncheckedColor,
            checkmarkColor = checkmarkColor,
            disabledCheckedColor = disabledCheckedColor,
            disabledUncheckedColor = disabledUncheckedColor,
            disabledIndeterminateColor = disabledIndeterminateColor
        )
    }

}
