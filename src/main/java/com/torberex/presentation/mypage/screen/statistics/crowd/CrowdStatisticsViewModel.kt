/*
 * Turns the user's crowd statistics into screen state: each value from the load signal reruns the
 * use case, and its result is held as a StateFlow that init maps onto the Loading, Success or
 * Error states. Refresh intents are passed on to onRefresh.
 */
package com.torberex.presentation.mypage.screen.statistics.crowd

import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.CrowdStatisticsEntity
import com.torberex.domain.usecase.user.GetUserCrowdStatsUseCase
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
class CrowdStatisticsViewModel @Inject constructor(
    private val getUserCrowdStatsUseCase: GetUserCrowdStatsUseCase
): MVIViewModel<CrowdStatisticsIntent, CrowdStatisticsState, CrowdStatisticsEffect>() {

    /**
     * transformLatest cancels a fetch that is still running when the signal emits again, so only
     * the newest request reaches the state; Loading is the value until the first result arrives.
     */
    private val crowdStatisticsResult: StateFlow<ApiResult<CrowdStatisticsEntity>> = getLoadDataSignal().transformLatest {
        emitAll(getUserCrowdStatsUseCase(Unit).asResult())
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        // This collector is the first subscriber, so with SharingStarted.Lazily the fetch starts
        // when the view model is built and runs until viewModelScope ends.
        viewModelScope.launch {
            crowdStatisticsResult.collect {
                setState {
                    when (it) {
                        is ApiResult.Loading -> CrowdStatisticsState.Loading

                        is ApiResult.Success -> {
                            // Empty lists still give Success, with no rows.
                            CrowdStatisticsState.Success(
                                it.data.translateList.map { t -> t.toUiModel() },
                                it.data.proofreadList.map { p -> p.toUiModel() }
                            )
                        }

                        is ApiResult.Error -> CrowdStatisticsState.Error
                    }
                }
            }
        }
    }

    override fun createInitialState(): CrowdStatisticsState.Loading {
        return CrowdStatisticsState.Loading
    }

    override suspend fun processIntent(intent: CrowdStatisticsIntent) {
        when (intent) {
            CrowdStatisticsIntent.OnRefresh -> {
                onRefresh()
            }
        }
    }
}
