/*
 * A state reducer that selects the point carried by an indexed value. The index is ignored, and
 * the secret flag is left as it was.
 */
package com.torberex.presentation.request.point

import com.torberex.presentation.common.lite.Point

import kotlin.collections.IndexedValue

class SelectRecommendPointState(
    private val value: IndexedValue<Point>
) : (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        return state.copy(selectedPoint = value.value)
    }
}
