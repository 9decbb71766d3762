/*
 * Loads the history list when the view model is created and exposes it as screen state. The init
 * block collects the use case flow wrapped by asResult. Each emission replaces the state with
 * loading, success with items mapped to UI models, or error.
 */
package com.torberex.presentation.aiplus.screen.historylist

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.aiplus.GetAiPlusHistoryListUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.aiplus.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryListViewModel @Inject constructor(
    getAiPlusHistoryListUseCase: GetAiPlusHistoryListUseCase
) : MVIViewModel<HistoryListIntent, HistoryListState, HistoryListEffect>() {
    init {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            getAiPlusHistoryListUseCase.invoke(Unit).asResult().collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> HistoryListState.Loading
                        is ApiResult.Success -> HistoryListState.Success(it.data.map { it.toUiModel() })
                        is ApiResult.Error -> HistoryListState.Error
                    }
                }
            }
        }
    }

    /**
     * Loading is the state before the flow's first emission.
     */
    override fun createInitialState(): HistoryListState.Loading = HistoryListState.Loading

    override suspend fun processIntent(intent: HistoryListIntent) {
        // This screen handles no intents.
    }
}
