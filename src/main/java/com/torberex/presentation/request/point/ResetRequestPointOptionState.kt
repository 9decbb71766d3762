/*
 * Returns a new state instance with every field copied unchanged from the input.
 */
package com.torberex.presentation.request.point

class ResetRequestPointOptionState :
    (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        return state.copy()
    }
}
