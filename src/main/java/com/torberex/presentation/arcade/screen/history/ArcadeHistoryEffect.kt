/*
 * Declares the one-shot effects the arcade history screen can emit: opening the language selector
 * with the available languages and the current origin, opening the history filter, opening the
 * objection screen for a card and reason, and showing a list of objection reasons for a card.
 */
package com.torberex.presentation.arcade.screen.history

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.arcade.ArcadeObjectionReasonEntity
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

sealed interface ArcadeHistoryEffect : ViewEffect {
    data class NavToLangSelector(
        val langList: List<LanguageInfoEntity>,
        val currentLanguageOrigin: String
    ) : ArcadeHistoryEffect

    /**
     * The filter options are the only payload, so an inline value class wraps them;
     * ArcadeHistoryFragmentDirections.actionArcadeHistoryToArcadeHistoryFilter takes the same
     * type.
     */
    @JvmInline
    value class NavigateHistoryFilter(
        val options: ArcadeHistoryFilterOptions
    ) : ArcadeHistoryEffect

    /**
     * Carries the same two ids that actionArcadeHistoryToArcadeCardObjection puts into its Bundle.
     */
    data class NavigateObjectionEtc(
        val cardId: Long,
        val reasonId: Long
    ) : ArcadeHistoryEffect

    data class ShowArcadeObjectionListAlert(
        val cardId: Long,
        val objectionList: List<ArcadeObjectionReasonEntity>
    ) : ArcadeHistoryEffect
}
