/*
 * User actions the bookmark screen can send: tapping or deleting a bookmark, where each action
 * wraps the affected item, and two refresh actions with no payload, one from pull-to-refresh and
 * one from a refresh button.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.TranslateBookmarkUiModel

sealed interface TranslationBookmarkIntent : ViewIntent {
    @JvmInline
    value class OnClickItem(val value: TranslateBookmarkUiModel) : TranslationBookmarkIntent

    @JvmInline
    value class OnDeleteItem(val value: TranslateBookmarkUiModel) : TranslationBookmarkIntent

    data object OnPullToRefresh : TranslationBookmarkIntent

    data object OnClickRefresh : TranslationBookmarkIntent
}
