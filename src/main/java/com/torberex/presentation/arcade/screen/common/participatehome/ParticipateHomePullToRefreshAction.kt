/*
 * Adapts a view model into a callback that sends the pull-to-refresh intent inside a coroutine of
 * the given scope.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ParticipateHomePullToRefreshAction(
    private val coroutineScope: CoroutineScope,
    private val viewModel: ParticipateHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        // Returns at once; if the scope is already cancelled, the dispatch never runs.
        coroutineScope.launch { viewModel.dispatch(ParticipateHomeIntent.PullToRefresh) }
    }
}
