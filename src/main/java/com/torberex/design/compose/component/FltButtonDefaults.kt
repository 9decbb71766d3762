/*
 * Maps each ButtonSize to padding, corner shape, font size and width limits, and builds Material 3
 * color and border sets for outlined, ghost and filled buttons. The size lookups are plain
 * functions that can be called outside composition. The color and border builders are composable
 * because their defaults read TorberexTheme. Each default disabled color is its enabled color with
 * alpha set to DISABLED_ALPHA.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.maxWidthButtonL
import com.torberex.design.compose.theme.maxWidthButtonM
import com.torberex.design.compose.theme.maxWidthButtonS
import com.torberex.design.compose.theme.maxWidthButtonXS
import com.torberex.design.compose.theme.minWidthButtonL
import com.torberex.design.compose.theme.minWidthButtonM
import com.torberex.design.compose.theme.minWidthButtonS
import com.torberex.design.compose.theme.minWidthButtonXS
import com.torberex.design.compose.theme.outLinedButtonStroke
import com.torberex.design.compose.theme.space12
import com.torberex.design.compose.theme.space13
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space17
import com.torberex.design.compose.theme.space24
import com.torberex.design.compose.theme.space5
import com.torberex.design.compose.theme.space8
import com.torberex.design.compose.theme.space9

object FltButtonDefaults {

    /**
     * Applied through copy(alpha = ...), so disabled colors get an alpha of exactly 0.4, whatever
     * alpha the base color had.
     */
    private const val DISABLED_ALPHA = 0.4f

    fun buttonContentPadding(
        size: ButtonSize,
        leadingIcon: Boolean = false,
        trailingIcon: Boolean = false
    ): PaddingValues {
        // Gives the same values as buttonPaddingHorizontal, with M and L sharing space24.
        val horizontal = when (size) {
            ButtonSize.XS -> space12
            ButtonSize.S -> space16
            ButtonSize.M -> space24
            ButtonSize.L -> space24
        }

        val vertical = when (size) {
            // Only XS reacts to icons: if either icon flag is true, vertical padding grows from
            // space5 to space8. For example, XS with leadingIcon gives horizontal space12 and
            // vertical space8, while S ignores both flags.
            ButtonSize.XS -> if (leadingIcon || trailingIcon) {
                space8
            } else {
                space5
            }
            ButtonSize.S -> space9
            ButtonSize.M -> space13
            ButtonSize.L -> space17
        }

        return PaddingValues(
            horizontal = horizontal,
            vertical = vertical
        )
    }

    /**
     * XS gets a 6 dp radius and all other sizes 8 dp, on all four corners.
     */
    fun buttonShape(buttonSize: ButtonSize): Shape =
        RoundedCornerShape(
            if (buttonSize == ButtonSize.XS) 6.dp else 8.dp
        )

    /**
     * Only XS uses 14 sp text; S, M and L all use 16 sp.
     */
    fun buttonFontSize(size: ButtonSize) = when (size) {
        ButtonSize.XS -> 14.sp
        ButtonSize.S -> 16.sp
        ButtonSize.M -> 16.sp
        ButtonSize.L -> 16.sp
    }

    /**
     * Matches buttonContentPadding's vertical values when there are no icons, so the two tables
     * must change together.
     */
    fun buttonPaddingVertical(size: ButtonSize) = when(size) {
        ButtonSize.XS -> space5
        ButtonSize.S -> space9
        ButtonSize.M -> space13
        ButtonSize.L -> space17
    }

    fun buttonPaddingHorizontal(size: ButtonSize) = when(size) {
        ButtonSize.XS -> space12
        ButtonSize.S -> space16
        ButtonSize.M -> space24
        ButtonSize.L -> space24
    }

    /**
     * Width bounds are per-size theme constants; buttonMaxWidth is a separate lookup of the same
     * shape.
     */
    fun buttonMinWidth(size: ButtonSize) = when(size) {
        ButtonSize.XS -> minWidthButtonXS
        ButtonSize.S -> minWidthButtonS
        ButtonSize.M -> minWidthButtonM
        ButtonSize.L -> minWidthButtonL
    }

    fun buttonMaxWidth(size: ButtonSize) = when (size) {
        ButtonSize.XS -> maxWidthButtonXS
        ButtonSize.S -> maxWidthButtonS
        ButtonSize.M -> maxWidthButtonM
        ButtonSize.L -> maxWidthButtonL
    }

    /**
     * Arguments go to ButtonDefaults.buttonColors by position, so they must follow its order:
     * container, content, disabled container, disabled content.
     */
    @Composable
    fun fltOutlinedButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = TorberexTheme.colors.system.blue,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = TorberexTheme.colors.system.blue.copy(alpha = DISABLED_ALPHA)
    ) = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * The stroke color depends on enabled, so callers must pass the button's real enabled state to
     * keep the border in step with its content.
     */
    @Composable
    fun fltOutlinedButtonBorder(
        enabled: Boolean,
        strokeWidth: Dp = outLinedButtonStroke,
        enabledColor: Color = TorberexTheme.colors.system.blue,
        disabledColor: Color = TorberexTheme.colors.system.blue.copy(alpha = DISABLED_ALPHA)
    ) = BorderStroke(
        strokeWidth,
        if (enabled) enabledColor else disabledColor
    )

    /**
     * The defaults are the same as fltOutlinedButtonColors but defined separately, so editing one
     * does not change the other.
     */
    @Composable
    fun fltGhostButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = TorberexTheme.colors.system.blue,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = TorberexTheme.colors.system.blue.copy(alpha = DISABLED_ALPHA)
    ) = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

    /**
     * Inverts the outlined scheme with white content on a blue container; when disabled, both
     * colors take DISABLED_ALPHA.
     */
    @Composable
    fun fltFilledButtonColors(
        containerColor: Color = TorberexTheme.colors.system.blue,
        contentColor: Color = TorberexTheme.colors.system.white,
        disabledContainerColor: Color = TorberexTheme.colors.system.blue.copy(alpha = DISABLED_ALPHA),
        disabledContentColor: Color = TorberexTheme.colors.system.white.copy(alpha = DISABLED_ALPHA)
    ) = ButtonDefaults.buttonColors(
        containerColor,
        contentColor,
        disabledContainerColor,
        disabledContentColor
    )

}
