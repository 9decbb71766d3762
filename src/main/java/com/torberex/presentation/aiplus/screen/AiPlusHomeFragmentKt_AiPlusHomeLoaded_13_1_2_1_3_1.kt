package com.torberex.presentation.aiplus.screen

internal class AiPlusHomeFragmentKt_AiPlusHomeLoaded_13_1_2_1_3_1(
    private val onRequestTrClicked: () -> Unit,
): Function0<Unit> {
    override operator fun invoke() {
        // Forwards the tap to onRequestTrClicked with no arguments.
        this.onRequestTrClicked()
    }
}
