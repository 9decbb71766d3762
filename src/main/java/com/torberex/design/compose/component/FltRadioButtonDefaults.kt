/*
 * Supplies Material 3 radio button colors built from the theme's system blue and grey. Each
 * disabled state uses the same color at 40% alpha, and any color can be overridden per call.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torberex.design.compose.theme.TorberexTheme

/**
 * The disabled defaults read the theme colors directly. Overriding selectedColor or
 * unselectedColor therefore leaves the disabled colors on theme blue and grey unless they are
 * passed too.
 */
object FltRadioButtonDefaults {
    /**
     * @param selectedColor: {@link TorberexTheme.colors.system.blue}
     * @param unselectedColor: {@link TorberexTheme.colors.system.grey}
     * @param disabledSelectedColor: {@sample selectedColor.copy(alpha = 0.4f)}
     * @param disabledUnselectedColor: {@sample unselectedColor.copy(alpha = 0.4f)}
     */
    @Composable
    fun colors(
        selectedColor: Color = TorberexTheme.colors.system.blue,
        unselectedColor: Color = TorberexTheme.colors.system.grey,
        disabledSelectedColor: Color = TorberexTheme.colors.system.blue.copy(alpha = 0.4f),
        disabledUnselectedColor: Color = TorberexTheme.colors.system.grey.copy(alpha = 0.4f),
    ) = RadioButtonDefaults.colors(
        selectedColor,
        unselectedColor,
        disabledSelectedColor,
        disabledUnselectedColor,
    )
}
