/*
 * Joins the user-info and user-profile flows into one stream, wraps it with asResult, and forwards
 * every resulting item into the given collector.
 */
package com.torberex.presentation.profile

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.asResult

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ProfileViewModel.emitProfileFlatMapLatest(
    collector: FlowCollector<Any>,
    state: BaseViewModel.SignalState
) {
    // combine emits nothing until both sources have emitted once, then emits again on each new
    // value from either.
    val flow = combine(
        getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)),
        getUserProfileUseCase(userId),
        ProfileResultCombiner
    ).asResult()

    collector.emitAll(flow)
}
