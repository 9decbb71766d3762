package com.torberex.presentation.aiplus.screen

internal class ProcessNewRequestUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    /**
     * Clears the results but keeps the input, language pair and detection.
     */
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            result = "",
            trResult = "",
            isLoading = false
        )
    }
}
