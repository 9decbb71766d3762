/*
 * Reducer that clears any warning by returning the captured Loaded snapshot with warningType set
 * to Warnings.None, leaving every other field unchanged.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.common.Warnings

internal class DetectLanguageClearWarning(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            warningType = Warnings.None
        )
    }
}
