/*
 * Reducer that marks detection as in progress by setting isOnDetecting on the captured snapshot;
 * DetectLanguageResultUpdate sets it back to false.
 */
package com.torberex.presentation.aiplus.screen

internal class DetectLanguageMarkUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            isOnDetecting = true
        )
    }
}
