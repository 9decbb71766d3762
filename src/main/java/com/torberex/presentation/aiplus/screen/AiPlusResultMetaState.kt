/*
 * Reducer for the final meta chunk of a result stream: it stores the request id and the full
 * content and ends loading.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusMetaEntity

class AiPlusResultMetaState(
    private val entity: AiPlusMetaEntity,
    private val currentState: AiPlusHomeState.Loaded
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // This replaces any text built up from data chunks rather than appending to it.
        return currentState.copy(
            reqId = entity.id,
            result = entity.content,
            isLoading = false
        )
    }

}
