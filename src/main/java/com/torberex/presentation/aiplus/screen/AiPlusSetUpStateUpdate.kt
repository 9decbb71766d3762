/*
 * Reducer that builds a fresh Loaded state from AiPlusInfo and discards whatever state came
 * before.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.aiplus.model.AiPlusInfo

internal class AiPlusSetUpStateUpdate(
    private val aiPlusInfo: AiPlusInfo,
    private val model: AiPlusHomeViewModel
): (AiPlusHomeState) -> AiPlusHomeState {

    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // Fields not set here take Loaded's defaults, maxLength becomes maxInputSize, and the
        // clipboard is read when the reducer runs.
        return AiPlusHomeState.Loaded(
            docTypeList = aiPlusInfo.docTypeList,
            maxInputSize = aiPlusInfo.maxLength,
            primaryClip = model.clipboard.getPrimaryClip()
        )
    }
}
