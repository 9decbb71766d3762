/*
 * Reducer that only turns loading off on the captured Loaded snapshot, keeping input, results and
 * warnings unchanged.
 */
package com.torberex.presentation.aiplus.screen

internal class ProcessRequestLimitClearUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            isLoading = false
        )
    }
}
