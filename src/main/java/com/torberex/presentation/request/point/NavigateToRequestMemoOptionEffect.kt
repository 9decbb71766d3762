/*
 * Builds the one-shot effect that moves on to the memo option step, using values read from the
 * state at construction time.
 */
package com.torberex.presentation.request.point

class NavigateToRequestMemoOptionEffect(
    private val currentState: RequestPointOptionState
): () -> RequestPointOptionEffect {

    override fun invoke(): RequestPointOptionEffect {
        return RequestPointOptionEffect.NavigateToRequestMemoOption(
            data = currentState.argument,
            point = if (currentState.isFreeRequest) {
                currentState.freePoint
            } else {
                currentState.selectedPoint.amount
            },
            isFreeRequest = currentState.isFreeRequest,
            isOverThanRecommendPointRequest = currentState.isOverPoint,
            isSecretRequest = currentState.isSecretRequest
        )
    }
}
