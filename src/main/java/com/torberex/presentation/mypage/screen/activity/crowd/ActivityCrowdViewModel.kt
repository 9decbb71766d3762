/*
 * Loads the user's crowd translation and proofreading stats when a SetUp intent arrives and
 * publishes them as screen state. The state starts as Loading. processIntent routes SetUp to
 * loadUserCrowdStats. On success that replaces the state with Loaded, holding both lists mapped to
 * UI models.
 */
package com.torberex.presentation.mypage.screen.activity.crowd

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.user.GetUserCrowdStatsUseCase
import com.torberex.presentation.mypage.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivityCrowdViewModel @Inject constructor(
    private val getUserCrowdStatsUseCase: GetUserCrowdStatsUseCase,
) : MVIViewModel<ActivityCrowdIntent, ActivityCrowdState, ActivityCrowdEffect>() {
    override fun createInitialState(): ActivityCrowdState.Loading = ActivityCrowdState.Loading
    override suspend fun processIntent(intent: ActivityCrowdIntent) {
        when (intent) {
            ActivityCrowdIntent.SetUp -> loadUserCrowdStats()
        }
    }

    private suspend fun loadUserCrowdStats() {
        // The use case takes Unit as its only input. A failure is rethrown instead of being turned
        // into state, so no Loaded state is set in that case.
        when (val res = getUserCrowdStatsUseCase(Unit)) {
            is Result.Success -> {
               setState {
                   ActivityCrowdState.Loaded(
                       res.data.translateList.map { it.toUiModel() },
                       res.data.proofreadList.map { it.toUiModel() }
                   )
               }
            }
            is Result.Failure -> throw res.exception
        }
    }
}
