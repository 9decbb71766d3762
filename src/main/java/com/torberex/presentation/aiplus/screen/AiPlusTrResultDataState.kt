/*
 * Reducer that appends one streamed data chunk to the trResult text of a Loaded snapshot, leaving
 * result untouched.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusDataEntity

class AiPlusTrResultDataState(
    private val currentState: AiPlusHomeState.Loaded,
    private val entity: AiPlusDataEntity
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // The state argument is unused, and the captured snapshot is the base.
        val newTrResult = currentState.trResult + entity.content
        return currentState.copy(trResult = newTrResult)
    }

}
