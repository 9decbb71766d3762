package com.torberex.presentation.translate.bookmark

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.TranslateBookmarkUiModel

sealed interface TranslationBookmarkState : ViewState {
    data object Loading : TranslationBookmarkState
    data object Error : TranslationBookmarkState
    /**
     * Only Success carries items. The defaults are an empty list, no refresh indicator, debounce
     * 1200 and throttle 300.
     */
    data class Success(
        val items: List<TranslateBookmarkUiModel> = emptyList(),
        val isPullToRefresh: Boolean = false,
        val debounce: Long = 1200,
        val throttle: Long = 300
    ) : TranslationBookmarkState
}
