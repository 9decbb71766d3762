/*
 * Renders the recent-translations section inside a lazy item scope. RecentTranslate receives the
 * last index and the current list from a Success state, the RTL flag and the intent callback. All
 * of these are fixed at construction, so changed data needs a new instance.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torberex.presentation.translate.home.component.RecentTranslate

class RecentTranslateContent(
    private val state: TranslateHomeState.Success,
    private val isRtl: Boolean,
    private val onUiAction: (TranslateHomeIntent) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        with(scope) {
            RecentTranslate(
                originRecentTrsLastIndex = state.recentTrsLastIndex,
                currentRecentTrs = state.currentRecentTranslates,
                isRtl = isRtl,
                onUiAction = onUiAction
            )
        }
    }
}
