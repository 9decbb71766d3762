package com.torberex.design.compose.component

import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.torberex.design.compose.theme.TorberexTheme

/**
 * All sixteen colours are passed by position. Their order must match SwitchDefaults.colors: thumb,
 * track, border and icon, repeated for checked, unchecked, disabled checked and disabled
 * unchecked. Color.copy takes alpha as its first parameter, so copy(0.4f) keeps the colour and
 * sets 40% alpha. The disabled defaults come from the theme colours, not from the checked or
 * unchecked arguments, so overriding those leaves the disabled states unchanged. Disabled borders
 * default to transparent, and the thumb defaults to white in every state.
 */
object FltSwitchDefaults {

    /**
     * @param checkedThumbColor: {@link TorberexTheme.colors.system.white}
     * @param checkedTrackColor: {@link TorberexTheme.colors.system.blue}
     * @param checkedBorderColor: {@link TorberexTheme.colors.system.blue}
     * @param checkedIconColor: {@link TorberexTheme.colors.system.blue}
     * @param uncheckedThumbColor: {@link TorberexTheme.colors.system.white}
     * @param uncheckedTrackColor: {@link TorberexTheme.colors.system.grey}
     * @param uncheckedBorderColor: {@link TorberexTheme.colors.system.grey}
     * @param uncheckedIconColor: {@link TorberexTheme.colors.system.grey}
     * @param disabledCheckedThumbColor: {@link TorberexTheme.colors.system.white}
     * @param disabledCheckedTrackColor: {@link TorberexTheme.colors.system.blue.copy(0.4}
     * @param disabledCheckedBorderColor: {@link Color.Transparent}
     * @param disabledCheckedIconColor: {@link TorberexTheme.colors.system.blue.copy(0.4}
     * @param disabledUncheckedThumbColor: {@link TorberexTheme.colors.system.white}
     * @param disabledUncheckedTrackColor: {@link TorberexTheme.colors.system.grey.copy(0.4}
     * @param disabledUncheckedBorderColor: {@link Color.Transparent}
     * @param disabledUncheckedIconColor: {@link TorberexTheme.colors.system.grey.copy(0.4}
     */
    @Composable
    fun colors(
        checkedThumbColor: Color = TorberexTheme.colors.system.white,
        checkedTrackColor: Color = TorberexTheme.colors.system.blue,
        checkedBorderColor: Color = TorberexTheme.colors.system.blue,
        checkedIconColor: Color = TorberexTheme.colors.system.blue,
        uncheckedThumbColor: Color = TorberexTheme.colors.system.white,
        uncheckedTrackColor: Color = TorberexTheme.colors.system.grey,
        uncheckedBorderColor: Color = TorberexTheme.colors.system.grey,
        uncheckedIconColor: Color = TorberexTheme.colors.system.grey,
        disabledCheckedThumbColor: Color = TorberexTheme.colors.system.white,
        disabledCheckedTrackColor: Color = TorberexTheme.colors.system.blue.copy(0.4f),
        disabledCheckedBorderColor: Color = Color.Transparent,
        disabledCheckedIconColor: Color = TorberexTheme.colors.system.blue.copy(0.4f),
        disabledUncheckedThumbColor: Color = TorberexTheme.colors.system.white,
        disabledUncheckedTrackColor: Color = TorberexTheme.colors.system.grey.copy(0.4f),
        disabledUncheckedBorderColor: Color = Color.Transparent,
        disabledUncheckedIconColor: Color = TorberexTheme.colors.system.grey.copy(0.4f),
    ) = SwitchDefaults.colors(
        checkedThumbColor,
        checkedTrackColor,
        checkedBorderColor,
        checkedIconColor,
        uncheckedThumbColor,
        uncheckedTrackColor,
        uncheckedBorderColor,
        uncheckedIconColor,
        disabledCheckedThumbColor,
        disabledCheckedTrackColor,
        disabledCheckedBorderColor,
        disabledCheckedIconColor,
        disabledUncheckedThumbColor,
        disabledUncheckedTrackColor,
        disabledUncheckedBorderColor,
        disabledUncheckedIconColor
    )
}
