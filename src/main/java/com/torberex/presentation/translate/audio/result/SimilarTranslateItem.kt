/*
 * Renders the similar-translations section of a successful result as a lazy-list item and wires
 * its three clicks to intents. The entries come from the Success state. Each click adapter is
 * remembered with uiAction as the key, so recomposition reuses it until the callback itself
 * changes.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.translate.common.SimilarTranslate

class SimilarTranslateItem(
    private val state: AudioTranslationResultState.Success,
    private val uiAction: (AudioTranslationResultIntent) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SimilarTranslate(
            modifier = Modifier.padding(horizontal = 16.dp),
            similarTranslates = state.similarTranslations,
            onClickMoreSimilarTr = remember(uiAction) {
                // Needs no id, unlike the two item-level adapters below, which receive the clicked
                // entry's Long id.
                OnClickMoreSimilarTrAction(
                    uiAction = uiAction
                )
            },
            onClickSimilarTranslateItem = remember(uiAction) {
                OnClickSimilarTranslateAction(
                    uiAction = uiAction
                )
            },
            onClickCopySimilarTranslate = remember(uiAction) {
                OnClickCopySimilarTranslateAction(
                    uiAction = uiAction
                )
            }
        )
    }
}
