package com.torberex.presentation.aiplus.screen

internal class AiPlusDocTypeStateUpdate(
    private val loaded: AiPlusHomeState.Loaded,
    private val docType: String
): (AiPlusHomeState) -> AiPlusHomeState {

    /**
     * Copies the captured state, so the incoming p1 is ignored.
     */
    override fun invoke(p1: AiPlusHomeState): AiPlusHomeState {
        return loaded.copy(
            selectedDocType = docType
        )
    }
}
