/*
 * Defines the intents the request memo-option screen sends: one Setup that carries the request
 * argument, point amount and option flags, then memo edits, related-field picking and two separate
 * confirm and request clicks.
 */
package com.torberex.presentation.request.memo

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface RequestMemoOptionIntent : ViewIntent {
    data class Setup(
        val argument: LiteRequestArgument,
        val point: Int,
        val isFreeRequest: Boolean,
        val isOverThanRecommendPointRequest: Boolean,
        val isSecretRequest: Boolean
    ) : RequestMemoOptionIntent

    /**
     * Inline value classes wrap a single field, so the JVM can often avoid allocating a wrapper
     * for them.
     */
    @JvmInline
    value class MemoChanged(val memo: String) : RequestMemoOptionIntent
    data object RelatedFieldClicked : RequestMemoOptionIntent
    @JvmInline
    value class RelatedFieldSelected(val item: RelatedFieldEntity) : RequestMemoOptionIntent
    data object RequestConfirmClicked : RequestMemoOptionIntent
    data object RequestClicked : RequestMemoOptionIntent
}
