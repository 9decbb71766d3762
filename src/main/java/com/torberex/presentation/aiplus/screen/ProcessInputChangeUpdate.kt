/*
 * Reducer that stores edited input text on the captured snapshot and, unlike ClearInputUpdate,
 * leaves results, detection and warnings alone.
 */
package com.torberex.presentation.aiplus.screen

internal class ProcessInputChangeUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val input: String
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            input = input
        )
    }
}
