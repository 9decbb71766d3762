package com.torberex.presentation.aiplus.screen

internal class AiPlusHomeFragmentKt_AiPlusHomeLoaded_13_1_2_1_1(
    private val onCopyClicked: (String) -> Unit,
    private val state: AiPlusHomeState.Loaded,
): Function0<Unit> {
    override operator fun invoke() {
        // Copies result from the Loaded state given at construction.
        onCopyClicked.invoke(state.result)
    }
}
