/*
 * A state reducer that copies a fetched point spec into the screen state. It stores the request
 * argument alongside the spec's point list, recommended point and free point, and leaves every
 * other field unchanged.
 */
package com.torberex.presentation.request.point

import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.presentation.common.lite.LiteRequestArgument

class ApplyPointSpecState(
    private val argument: LiteRequestArgument,
    private val spec: RecommendPointSpecEntity
) : (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        return state.copy(
            argument = argument,
            pointItem = spec.pointList,
            recommendPoint = spec.recommendPoint,
            freePoint = spec.freePoint
        )
    }
}
