/*
 * Adapts a view model into a callback that dispatches the refresh intent directly, without
 * launching a coroutine.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal class ParticipateHomeOnRefreshAction(
    private val viewModel: ParticipateHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ParticipateHomeIntent.OnRefresh)
    }
}
