/*
 * Turns an indexed point into a smooth-scroll effect; only the index is used, so the list scrolls
 * to that position.
 */
package com.torberex.presentation.request.point

import com.torberex.presentation.common.lite.Point

import kotlin.collections.IndexedValue

class ScrollToRecommendPointEffect(
    private val value: IndexedValue<Point>
): () -> RequestPointOptionEffect {

    override fun invoke(): RequestPointOptionEffect {
        return RequestPointOptionEffect.PointSmoothScrollToPosition(value.index)
    }
}
