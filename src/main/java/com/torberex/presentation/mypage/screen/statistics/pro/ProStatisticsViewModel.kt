/*
 * Loads the user's pro translate and proofread statistics and turns them into screen state. Each
 * emission of getLoadDataSignal() starts a fresh use-case call, and its results are held in a
 * StateFlow. The init block collects that flow and maps each ApiResult to a ProStatisticsState
 * through setState. The refresh intent is passed on to onRefresh().
 */
package com.torberex.presentation.mypage.screen.statistics.pro

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.ProStatisticsEntity
import com.torberex.domain.usecase.user.GetUserProStatsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.mypage.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ProStatisticsViewModel @Inject constructor(
    private val getUserProStatsUseCase: GetUserProStatsUseCase
) : MVIViewModel<ProStatisticsIntent, ProStatisticsState, ProStatisticsEffect>() {

    /**
     * transformLatest cancels a load that is still running when the signal emits again, so only
     * the newest request reaches the state. Lazily starts the upstream on its first collector,
     * which is the init block below, and the flow holds Loading until the first result arrives.
     */
    private val proStatisticsResult: StateFlow<ApiResult<ProStatisticsEntity>> = getLoadDataSignal()
        .transformLatest {
            emitAll(getUserProStatsUseCase(Unit).asResult())
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        viewModelScope.launch {
            proStatisticsResult.collect { result ->
                setState {
                    when (result) {
                        ApiResult.Loading -> ProStatisticsState.Loading
                        is ApiResult.Success -> {
                            // Both lists are mapped item by item to UI models. Empty lists from
                            // the use case give a Success with empty lists, not an Error.
                            val translateItems = result.data.proTranslateList.map { it.toUiModel() }
                            val proofreadItems = result.data.proProofreadList.map { it.toUiModel() }
                            ProStatisticsState.Success(translateItems, proofreadItems)
                        }
                        is ApiResult.Error -> ProStatisticsState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState() = ProStatisticsState.Loading

    override suspend fun processIntent(intent: ProStatisticsIntent) {
        when (intent) {
            ProStatisticsIntent.OnRefresh -> onRefresh()
        }
    }
}
