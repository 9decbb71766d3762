/*
 * Loads the user's crowd statistics when a Load intent arrives and turns them into a Loaded state
 * holding mapped activity and ranker items, starting from a fixed Initial state.
 */
package com.torberex.presentation.mypage.activity.crowd

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.user.GetUserCrowdStatsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mapper.toActivityItem
import mapper.toRankerItem
import result.Result

@HiltViewModel
class ActivityCrowdViewModel @Inject constructor(
    private val getUserCrowdStatsUseCase: GetUserCrowdStatsUseCase
) : MVIViewModel<ActivityCrowdIntent, ActivityCrowdState, ActivityCrowdEffect>() {

    override fun createInitialState(): ActivityCrowdState.Initial = ActivityCrowdState.Initial

    override suspend fun handleIntent(intent: ActivityCrowdIntent) {
        when (intent) {
            ActivityCrowdIntent.Load -> loadUserCrowdStats()
        }
    }

    /**
     * The use case is called with Unit, so the query takes no input; only a success reaches
     * setState, so a failed call leaves the earlier state as it was.
     */
    private suspend fun loadUserCrowdStats() {
        // A failed load is rethrown to the caller
        val userCrowdStats = when (val result = getUserCrowdStatsUseCase(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        // The new state is built from the fetched lists alone and never reads the previous one, so
        // a repeated Load replaces earlier Loaded content.
        setState {
            ActivityCrowdState.Loaded(
                userCrowdStats.activities.map { it.toActivityItem() },
                userCrowdStats.rankers.map { it.toRankerItem() }
            )
        }
    }
}
