package com.torberex.presentation.aiplus.screen

internal class AiPlusHomeFragmentKt_AiPlusHomeLoaded_13_1_1_1_4_1(
    private val onClickDocType: () -> Unit,
): Function0<Unit> {
    /**
     * Forwards the tap to onClickDocType with no arguments.
     */
    override operator fun invoke() {
        this.onClickDocType()
    }
}
