/*
 * A one-shot effect that asks the view to open text translation for a bookmarked item, carrying
 * timing values, Aiplus availability and tone index.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.model.TranslateBookmarkUiModel

sealed interface TranslationBookmarkEffect : ViewEffect {
    data class NavigateToTextTr(
        val item: TranslateBookmarkUiModel,
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean,
        val aiplusToneIndex: Int
    ) : TranslationBookmarkEffect
}
