/*
 * Reducer that rebuilds a fresh Loaded state, carrying over only the language pair, the input
 * limit and the document types.
 */
package com.torberex.presentation.aiplus.screen

class ResetState(
    private val currentState: AiPlusHomeState.Loaded,
    private val viewModel: AiPlusHomeViewModel
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return AiPlusHomeState.Loaded(
            languagePair = currentState.languagePair,
            maxInputSize = currentState.maxInputSize,
            docTypeList = currentState.docTypeList,
            primaryClip = viewModel.clipboard.getPrimaryClip()
        )
    }

}
