/*
 * Lists, as one sealed intent type, every action the arcade history screen's view can send: setup,
 * filtering, refresh and paging, language choice and objections. Because the interface is sealed,
 * a `when` over it can be checked for exhaustiveness, so adding a case forces each exhaustive
 * handler to cover it.
 */
package com.torberex.presentation.arcade.screen.history

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity

sealed interface ArcadeHistoryIntent : ViewIntent {
    @JvmInline
    value class Setup(val isLayoutRtl: Boolean) : ArcadeHistoryIntent

    data object OnClickFilter : ArcadeHistoryIntent

    data object PullToRefresh : ArcadeHistoryIntent

    data object LoadMore : ArcadeHistoryIntent

    /**
     * All four filter values travel together, so each change replaces the whole filter set rather
     * than one field.
     */
    data class FilterChanged(
        val cardType: ArcadeCardTypeEntity,
        val contentType: ArcadeContentType,
        val status: ArcadeStatus,
        val dateFilter: ArcadeDateFilter,
    ) : ArcadeHistoryIntent

    data object LanguageChangeClicked : ArcadeHistoryIntent

    @JvmInline
    value class LanguageSelected(val languageId: Int) : ArcadeHistoryIntent

    @JvmInline
    value class ObjectionButtonClicked(val cardId: Long) : ArcadeHistoryIntent

    /**
     * Carries the card and the chosen reason in one intent, with `isEtc` alongside `reasonId`.
     */
    data class ObjectionSubjectClicked(
        val cardId: Long,
        val reasonId: Long,
        val isEtc: Boolean
    ) : ArcadeHistoryIntent

    /**
     * Identifies the changed entry only by `cardId`.
     */
    @JvmInline
    value class HistoryUpdated(val cardId: Long) : ArcadeHistoryIntent
}
