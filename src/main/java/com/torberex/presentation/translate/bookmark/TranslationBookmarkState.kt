/*
 * States the bookmark screen can show: loading, error, or success with its list of items.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.mvi.ViewState
import com.torberex.domain.Const
import com.torberex.presentation.common.model.TranslateBookmarkUiModel

sealed interface TranslationBookmarkState : ViewState {
    data object Loading : TranslationBookmarkState
    data object Error : TranslationBookmarkState
    /**
     * Every field has a default, so Success() means an empty list, not refreshing, and the
     * debounce and throttle durations taken from Const.
     */
    data class Success(
        val items: List<TranslateBookmarkUiModel> = emptyList(),
        val isPullToRefresh: Boolean = false,
        val debounce: Long = Const.DEFAULT_DEBOUNCE_DURATION,
        val throttle: Long = Const.DEFAULT_THROTTLE_DURATION
    ) : TranslationBookmarkState
}
