/*
 * One-shot effects the point-option screen emits for its view to act on once: scroll the point
 * list, open a URL in a web view, or move on to the memo option.
 */
package com.torberex.presentation.request.point

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface RequestPointOptionEffect : ViewEffect {
    @JvmInline
    value class PointSmoothScrollToPosition(val position: Int) : RequestPointOptionEffect

    @JvmInline
    value class NavigateWebView(val url: String) : RequestPointOptionEffect

    /**
     * Carries the chosen point and three flags alongside the request data into the memo step.
     */
    data class NavigateToRequestMemoOption(
        val data: LiteRequestArgument,
        val point: Int,
        val isFreeRequest: Boolean,
        val isOverThanRecommendPointRequest: Boolean,
        val isSecretRequest: Boolean,
    ) : RequestPointOptionEffect
}
