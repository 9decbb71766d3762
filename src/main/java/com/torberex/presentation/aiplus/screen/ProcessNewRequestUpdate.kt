package com.torberex.presentation.aiplus.screen

internal class ProcessNewRequestUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    /**
     * Clears results and the error flag but keeps the input, language pair and detection.
     */
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            guideInput = "",
            result = "",
            guide = "",
            isLoading = false,
            isCompleted = false,
            isError = false
        )
    }
}
