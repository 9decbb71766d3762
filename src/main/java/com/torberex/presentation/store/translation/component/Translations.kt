/*
 * Renders cut translations as a top-aligned column of translation items separated by dividers,
 * passing each tapped item to the like or report callback.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.store.model.CutTranslation

/**
 * Both callbacks default to no-ops, so callers can leave out either one.
 */
@Composable
fun Translations(
    modifier: Modifier = Modifier,
    items: List<CutTranslation>,
    onLikeClick: (CutTranslation) -> Unit = {},
    onReportClick: (CutTranslation) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEachIndexed { index, item ->
            TranslationItem(
                translation = item,
                onLikeClick = { onLikeClick(item) },
                onReportClick = { onReportClick(item) }
            )
            // Dividers go only between items. For three items, indices 0 and 1 get one and index 2
            // does not; an empty list draws nothing.
            if (index < items.size - 1) {
                FltDivider()
            }
        }
    }
}

@ThemePreview
@Composable
private fun TranslationsPreview() {
    TorberexTheme(content = TranslationsLambda1)
}
