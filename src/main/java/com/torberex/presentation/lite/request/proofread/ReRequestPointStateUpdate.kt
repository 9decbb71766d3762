/*
 * Produces a state reducer that records the point chosen for a re-request in the re-request part
 * of the captured Loaded state.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.common.lite.Point

class ReRequestPointStateUpdate(
    private val loaded: ReqProofreadDetailState.Loaded,
    private val selectedPoint: Point
) : (ReqProofreadDetailState) -> ReqProofreadDetailState {

    override fun invoke(state: ReqProofreadDetailState): ReqProofreadDetailState {
        // Only selectedPoint changes; other re-request fields keep their snapshot values, and the
        // passed state is ignored.
        val reRequest = loaded.reRequest.copy(selectedPoint = selectedPoint)

        return loaded.copy(
            reRequest = reRequest
        )
    }
}
