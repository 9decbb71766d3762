package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.common.Const

internal class RequestStartUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded
): (AiPlusHomeState) -> AiPlusHomeState {
    /**
     * Marks loading; isResultRtl is true only when the target language id is 3.
     */
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            isLoading = true,
            isResultRtl = currentStateIf.languagePair.to.id == Const.LANG_ID_AR
        )
    }
}
