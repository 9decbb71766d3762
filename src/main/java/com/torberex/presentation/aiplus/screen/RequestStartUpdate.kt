package com.torberex.presentation.aiplus.screen

internal class RequestStartUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    /**
     * Marks loading; isReporter is true only when the target language id is 3.
     */
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            isLoading = true,
            isResultRtl = currentStateIf.languagePair.to.id == 3
        )
    }
}
