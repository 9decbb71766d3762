/*
 * Produces the effect that opens the filter screen, preset with the date filter, status, card type
 * and content type held in the current Content state.
 */
package com.torberex.presentation.arcade.history

import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

internal class MoveToFilterEffect(
    private val state: ArcadeHistoryState
) : () -> ArcadeHistoryEffect {
    override operator fun invoke(): ArcadeHistoryEffect {
        // Any state other than Content makes this cast throw.
        val content = state as ArcadeHistoryState.Content
        return ArcadeHistoryEffect.OpenFilter(
            ArcadeHistoryFilterOptions(
                dateFilter = content.dateFilter,
                status = content.status,
                cardType = content.cardType,
                contentType = content.contentType
            )
        )
    }
}
