/*
 * Reducer that sets warningType to NotDetectedAndCheckOrigin on the captured Loaded state and
 * keeps every other field as captured.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.common.Warnings

internal class AiPlusSwapLangPairReset(
    private val loaded: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {

    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return loaded.copy(
            warningType = Warnings.NotDetectedAndCheckOrigin
        )
    }
}
