package com.torberex.presentation.aiplus.screen

internal class AiPlusDocTypeStateUpdate(
    private val loaded: AiPlusHomeState.Loaded,
    private val docType: String
): (AiPlusHomeState) -> AiPlusHomeState {

    /**
     * Copies the captured state, so the incoming state is ignored.
     */
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return loaded.copy(
            selectedDocType = docType
        )
    }
}
