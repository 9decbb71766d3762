/*
 * Runs the speaking-stats use case again for each load signal and turns the latest ApiResult into
 * a SpeakingHistoryState. The refresh intent is passed on to onRefresh.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SpeakingStatsInfoEntity
import com.torberex.domain.usecase.arcade.GetSpeakingStatsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.speaking.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SpeakingHistoryViewModel @Inject constructor(
    getSpeakingStatsUseCase: GetSpeakingStatsUseCase
) : MVIViewModel<SpeakingHistoryIntent, SpeakingHistoryState, SpeakingHistoryEffect>() {

    /**
     * transformLatest cancels the collection still running for an earlier signal, so a stale
     * result never overwrites a newer one. stateIn holds ApiResult.Loading until the use case
     * emits.
     */
    private val speakingStats: StateFlow<ApiResult<SpeakingStatsInfoEntity>> = getLoadDataSignal()
        .transformLatest {
            emitAll(getSpeakingStatsUseCase(Unit).asResult())
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        // With SharingStarted.Lazily, the pipeline above only starts once this collector
        // subscribes.
        viewModelScope.launch {
            speakingStats.collect { result ->
                setState {
                    // Error carries no details, so the screen can only show a generic failure.
                    when (result) {
                        is ApiResult.Loading -> SpeakingHistoryState.Loading
                        is ApiResult.Success -> SpeakingHistoryState.Success(result.data.toUiModel())
                        is ApiResult.Error -> SpeakingHistoryState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState(): SpeakingHistoryState.Loading = SpeakingHistoryState.Loading

    override suspend fun processIntent(intent: SpeakingHistoryIntent) {
        when (intent) {
            SpeakingHistoryIntent.OnClickRefresh -> onRefresh()
        }
    }
}
