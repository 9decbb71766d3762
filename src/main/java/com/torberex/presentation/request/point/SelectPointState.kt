/*
 * A state reducer that selects a point by list position and adjusts the secret-request flag to
 * match the chosen point's type.
 */
package com.torberex.presentation.request.point

import com.torberex.presentation.common.lite.Point

class SelectPointState(
    private val position: Int
) : (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        val selectedPoint =
            state.pointUiModel.getOrNull(position) ?: state.selectedPoint

        val isSecret = when (selectedPoint.type) {
            // Free and under-recommend points force the secret flag off, while other types keep
            // the user's choice.
            Point.Type.FREE, Point.Type.UNDER_RECOMMEND -> {
                false
            }
            else -> {
                state.isSecretRequest
            }
        }

        return state.copy(
            selectedPoint = selectedPoint,
            _isSecretRequest = isSecret
        )
    }
}
