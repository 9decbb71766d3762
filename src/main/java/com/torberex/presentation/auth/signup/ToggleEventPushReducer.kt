/*
 * Reducer that flips isAllowEventPush, turning the event push opt-in on when it is off and off
 * when it is on.
 */
package com.torberex.presentation.auth.signup

internal object ToggleEventPushReducer : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.run {
            copy(isAllowEventPush = !isAllowEventPush)
        }
    }
}
