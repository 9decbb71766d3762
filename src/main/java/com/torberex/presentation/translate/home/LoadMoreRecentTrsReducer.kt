/*
 * Reducer that replaces the recent translation list in a Success state with a new list.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.model.TranslateRecentUiModel

private class LoadMoreRecentTrsReducer(
    private val currentState: TranslateHomeState.Success,
    private val newCurrentRecentTrs: List<TranslateRecentUiModel>
) : (TranslateHomeState) -> TranslateHomeState {
    /**
     * The incoming state is ignored; the result is copied from the captured snapshot, so changes
     * made since construction are dropped.
     */
    override fun invoke(state: TranslateHomeState): TranslateHomeState {
        return currentState.copy(
            currentRecentTranslates = newCurrentRecentTrs
        )
    }
}
