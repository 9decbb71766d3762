/*
 * Produces a state transition that marks the captured Loaded state's billing manager as not
 * initialized, ignoring the state passed in.
 */
package com.torberex.presentation.billing

/**
 * Updates loaded state to disconnected.
 */
class DisconnectedStateUpdate(private val currentState: InAppBillingState.Loaded) :
    (InAppBillingState) -> InAppBillingState {
    override fun invoke(state: InAppBillingState): InAppBillingState {
        return currentState.copy(isBillingManagerInitialized = false)
    }
}
