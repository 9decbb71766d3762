/*
 * Reducer that ends result loading and shows a generic warning carrying the given message;
 * isTrLoading is left as it was.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.presentation.common.Warnings

class EtcWarningState(
    private val currentState: AiPlusHomeState.Loaded,
    private val errorMessage: String
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentState.copy(isLoading = false, warningType = Warnings.Etc(errorMessage))
    }

}
