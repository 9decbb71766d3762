/*
 * Wraps Material 3's ModalBottomSheet with design-system defaults, passing every styling argument
 * through unchanged except the modifier, which gains a minimum height read from the screen
 * configuration. The caller's content is placed under TorberexTheme with a layout direction chosen
 * by isRtl and is followed by a spacer for the bottom system-bar inset.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

/**
 * contentColor defaults from the final containerColor, so overriding only containerColor also
 * changes the default content color. isRtl defaults to false, so content is laid out left-to-right
 * unless asked otherwise, whatever the surrounding direction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FltBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    shape: Shape = FltBottomSheetDefaults.expandedShape,
    containerColor: Color = FltBottomSheetDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = FltBottomSheetDefaults.scrimColor,
    isRtl: Boolean = false,
    dragHandle: @Composable (() -> Unit)? = null,
    windowInsets: WindowInsets = BottomSheetDefaults.windowInsets,
    content: @Composable ColumnScope.() -> Unit
) {
    // screenHeightDp is an Int scaled by a Double, so fractions survive: an 802dp screen gives a
    // 200.5dp minimum height.
    val configuration = LocalConfiguration.current
    // The sheet is at least a quarter of the screen height tall
    val dialogModifier = modifier
        .heightIn(min = (configuration.screenHeightDp * .25).dp)

    // contentWindowInsets takes a provider lambda, so the given windowInsets is returned from one
    // each time it is read.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = dialogModifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = { windowInsets }
    ) {
        // Content inside the sheet is wrapped in TorberexTheme again.
        TorberexTheme {
            // The direction override covers only the caller's content and the spacer; the
            // dragHandle is passed to the sheet separately and keeps the surrounding direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
                content = {
                    content()
                    // Keeps the content clear of the bottom system bar
                    Spacer(
                        Modifier.windowInsetsBottomHeight(
                            WindowInsets.systemBars
                        )
                    )
                }
            )
        }
    }
}
