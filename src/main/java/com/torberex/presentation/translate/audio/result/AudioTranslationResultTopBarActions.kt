/*
 * Fills a row-based top bar actions slot with an empty 40 by 40 dp spacer that draws nothing.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The fixed size keeps the actions slot occupied even though it has no visible content.
 */
internal val AudioTranslationResultTopBarActions: @Composable() (RowScope.() -> Unit) = {
      Spacer(modifier = Modifier.size(40.dp))
    }
