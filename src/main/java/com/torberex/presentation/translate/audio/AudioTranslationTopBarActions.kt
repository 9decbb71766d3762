/*
 * Provides the top bar's action slot as a single empty 40 dp spacer, so the row keeps that space
 * without showing any action.
 */
package com.torberex.presentation.translate.audio

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val AudioTranslationTopBarActions: @Composable RowScope.() -> Unit = {
    Spacer(modifier = Modifier.size(40.dp))
}
