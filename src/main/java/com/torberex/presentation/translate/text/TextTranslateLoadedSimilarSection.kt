/*
 * Shows the loaded state's similar translations in a lazy list item. It turns the section's three
 * callbacks into TextTranslateIntent values for uiAction.
 */
package com.torberex.presentation.translate.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.translate.common.SimilarTranslate

@Composable
internal fun LazyItemScope.TextTranslateLoadedSimilarSection(
    loaded: TextTranslateState.Loaded,
    uiAction: (TextTranslateIntent) -> Unit,
) {
    // The item-click and copy lambdas pass on, unchanged, the id that SimilarTranslate gives them,
    // and the "more" lambda takes no argument.
    SimilarTranslate(
        modifier = Modifier.padding(horizontal = 16.dp),
        similarTranslates = loaded.similarTranslations,
        onClickMoreSimilarTr = { uiAction(TextTranslateIntent.OnClickMoreSimilarTr) },
        onClickSimilarTranslateItem = { uiAction(TextTranslateIntent.OnClickSimilarTranslateItem(it)) },
        onClickCopySimilarTranslate = { uiAction(TextTranslateIntent.OnClickCopySimilarTranslate(it)) }
    )
}
