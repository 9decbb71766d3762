/*
 * Turns a load signal into daily limit screen states and routes refresh intents. The title is read
 * once from saved state. The signal stream is wrapped as ApiResult and held in a StateFlow, which
 * init collects, turning each result into Loading, Success(title) or Error.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DailyLimitViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<DailyLimitIntent, DailyLimitState, DailyLimitEffect>() {

    companion object {
        private const val KEY_TITLE = "title"
    }

    /**
     * A missing "title" argument becomes an empty string instead of null.
     */
    private val title: String = savedStateHandle.get<String>(KEY_TITLE).orEmpty()

    /**
     * This is declared above init so it exists before the collector starts. Lazily starts the
     * upstream at that first collection, beginning from ApiResult.Loading.
     */
    private val dailyLimitResult: StateFlow<ApiResult<BaseViewModel.SignalState>> = getLoadDataSignal()
        .asResult()
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            dailyLimitResult
                .collect { result ->
                    setState {
                        when (result) {
                            is ApiResult.Loading -> DailyLimitState.Loading
                            is ApiResult.Success -> DailyLimitState.Success(title)
                            is ApiResult.Error -> DailyLimitState.Error
                        }
                    }
                }
        }
    }

    /**
     * This matches the StateFlow's initial ApiResult.Loading, so the first collected value repeats
     * this state.
     */
    override fun createInitialState(): DailyLimitState.Loading = DailyLimitState.Loading

    override suspend fun processIntent(intent: DailyLimitIntent) {
        // The when covers the sealed intent type exhaustively, so adding a new intent needs a new
        // branch here.
        when (intent) {
            is DailyLimitIntent.OnClickRefresh -> onRefresh()
        }
    }

}
