/*
 * Reducer that only switches loadState to Refreshing, leaving items, the paging cursor and the
 * user untouched.
 */
package com.torberex.presentation.participate.timeline

object RefreshLoadingReducer : (ParticipateHomeState) -> ParticipateHomeState {

    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        return state.copy(loadState = LoadState.Refreshing)
    }
}
