package com.torberex.presentation.request.point

/**
 * A state reducer that sets the secret-request flag directly from the checkbox value.
 */
class UpdateHideRequestState(
    private val isChecked: Boolean
) : (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        return state.copy(_isSecretRequest = isChecked)
    }
}
