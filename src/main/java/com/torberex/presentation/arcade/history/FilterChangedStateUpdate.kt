/*
 * Builds a state update that writes the four chosen filters (card type, content type, status, date
 * filter) into a captured Content snapshot, keeping that snapshot's items and paging as they are.
 */
package com.torberex.presentation.arcade.history

import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardType

internal class FilterChangedStateUpdate(
    private val state: ArcadeHistoryState.Content,
    private val cardType: ArcadeCardType,
    private val contentType: ArcadeContentType,
    private val status: ArcadeStatus,
    private val dateFilter: ArcadeDateFilter
) : (ArcadeHistoryState) -> ArcadeHistoryState {
    /**
     * The state passed in is ignored, so the result always comes from the snapshot given at
     * construction.
     */
    override fun invoke(currentState: ArcadeHistoryState): ArcadeHistoryState {
        return state.copy(
            cardType = cardType,
            contentType = contentType,
            status = status,
            dateFilter = dateFilter,
        )
    }
}
