/*
 * Produces a state transition that marks the captured Loaded state's billing manager as
 * initialized.
 */
package com.torberex.presentation.billing

/**
 * Updates loaded state to connected.
 */
class ConnectedStateUpdate(private val currentState: InAppBillingState.Loaded) :
    (InAppBillingState) -> InAppBillingState {
    override fun invoke(state: InAppBillingState): InAppBillingState {
        // The state passed in is ignored; the result is always a copy of the Loaded state captured
        // at construction.
        return currentState.copy(isBillingManagerInitialized = true)
    }
}
