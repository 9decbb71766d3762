/*
 * Reducer that marks the trResult request as loading and keeps every other field of the captured
 * snapshot.
 */
package com.torberex.presentation.aiplus.screen

class RequestTrLoadingState(private val currentState: AiPlusHomeState.Loaded) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentState.copy(
            isTrLoading = true
        )
    }

}
