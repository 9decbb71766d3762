/*
 * Reducer that appends one streamed data chunk to the result text of a Loaded snapshot.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusDataEntity

class AiPlusResultDataState(
    private val currentState: AiPlusHomeState.Loaded,
    private val entity: AiPlusDataEntity
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // The passed-in state is ignored, and the snapshot captured at construction is copied
        // instead.
        val newResult = currentState.result + entity.content
        return currentState.copy(result = newResult)
    }

}
