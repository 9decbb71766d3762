/*
 * Reducer for the final trResult meta chunk: it replaces trResult with the full content and clears
 * isTrLoading, but, unlike the result meta reducer, it leaves reqId unchanged.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusMetaEntity

class AiPlusTrResultMetaState(
    private val entity: AiPlusMetaEntity,
    private val currentState: AiPlusHomeState.Loaded
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentState.copy(trResult = entity.content, isTrLoading = false)
    }

}
