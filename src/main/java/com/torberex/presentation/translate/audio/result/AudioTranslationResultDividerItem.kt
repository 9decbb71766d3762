/*
 * Supplies a lazy-list item lambda that draws a design-system divider tinted with the theme's thin
 * blue overlay colour.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme

/**
 * As a LazyItemScope extension it can be passed directly as an item's content, and the 16 dp
 * padding insets the divider on every side.
 */
internal val AudioTranslationResultDividerItem: @Composable() (LazyItemScope.() -> Unit) = {
            FltDivider(modifier =
                Modifier.padding(16.dp), color = TorberexTheme.colors.overlay.thinBlue)
          }
