/*
 * Stores a composable lambda that draws SimilarTranslate with 16 dp padding over a fixed list of
 * sample translations.
 */
package com.torberex.presentation.translate.common

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.presentation.common.model.TranslationUiModel

internal val similarTranslateLambda: @Composable () -> Unit = {
    SimilarTranslate(
        modifier = Modifier.padding(16.dp),
        similarTranslates = List(5) {
            // List(5) runs this builder once for each index from 0 to 4 and ignores the index,
            // giving five identical entries.
            TranslationUiModel(content = "content", translation = "콘텐츠")
        }
    )
}
