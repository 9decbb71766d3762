/*
 * Follows the same load flow for pro statistics: a Load intent fetches them through the use case
 * and publishes a Loaded state whose activities and rankers are converted by the functions
 * referenced on ProActivityMapper.
 */
package com.torberex.presentation.mypage.activity.pro

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.user.GetUserProStatsUseCas
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mapper.ProActivityMapper
import result.Result

@HiltViewModel
class ActivityProViewModel @Inject constructor(
    private val getUserProStatsUseCas: GetUserProStatsUseCas
) : MVIViewModel<ActivityProIntent, ActivityProState, ActivityProEffect>() {

    override fun createInitialState(): ActivityProState.Initial = ActivityProState.Initial

    override suspend fun handleIntent(intent: ActivityProIntent) {
        when (intent) {
            ActivityProIntent.Load -> loadUserProStats()
        }
    }

    /**
     * The state is set only after a success, so it stays Initial, or keeps its previous Loaded
     * value, when the call fails.
     */
    private suspend fun loadUserProStats() {
        // A failed load is rethrown to the caller
        val userProStats = when (val result = getUserProStatsUseCas(Unit)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        // Named arguments tie each mapped list to its field, and map keeps the element order of
        // both source lists.
        setState {
            ActivityProState.Loaded(
                activities = userProStats.activities.map(ProActivityMapper::toActivityItem),
                rankers = userProStats.rankers.map(ProActivityMapper::toRankerItem)
            )
        }
    }
}
