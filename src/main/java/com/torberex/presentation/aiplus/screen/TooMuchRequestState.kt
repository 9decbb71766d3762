/*
 * Reducer that ends result loading and shows a too-many-requests warning with the exception's
 * message.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.exception.BaseException
import com.torberex.presentation.common.Warnings

class TooMuchRequestState(
    private val currentState: AiPlusHomeState.Loaded,
    private val exception: BaseException
) : (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // A null exception message is passed on as an empty string.
        return currentState.copy(isLoading = false, warningType = Warnings.TooMuchRequest(exception.message.orEmpty()))
    }

}
