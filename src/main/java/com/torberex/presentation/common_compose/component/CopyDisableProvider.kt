/*
 * Supplies a replacement text toolbar and text selection colors through composition locals, so
 * every composable inside content reads these instead of the inherited ones.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalTextToolbar

@Composable
fun CopyDisableProvider(content: @Composable () -> Unit = {}) {
    CompositionLocalProvider(
        LocalTextToolbar provides EmptyTextToolbar.newInstance(),
        LocalTextSelectionColors provides defaultTextSelectionColor
    ) {
        content()
    }
}

internal val copyDisableEmptyContent: @Composable () -> Unit = {}
