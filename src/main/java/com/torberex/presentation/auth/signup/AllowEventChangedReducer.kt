/*
 * Reducer that writes an AllowEventChanged intent's value into isAllowEventPush, so the event push
 * opt-in is the only field that changes.
 */
package com.torberex.presentation.auth.signup

internal class AllowEventChangedReducer(private val intent: SignUpIntent) : (SignUpState) -> SignUpState {
    override fun invoke(state: SignUpState): SignUpState {
        return state.copy(
            isAllowEventPush = (intent as SignUpIntent.AllowEventChanged).value
        )
    }
}
