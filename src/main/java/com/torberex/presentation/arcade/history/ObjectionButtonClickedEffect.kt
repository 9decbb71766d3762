/*
 * Produces the effect that lists objection subjects for a card, passing on only the data part of
 * the API response.
 */
package com.torberex.presentation.arcade.history

import model.ObjectionSubjectItem
import response.ApiResponse

internal class ObjectionButtonClickedEffect(
    private val cardId: Long,
    private val objectionList: ApiResponse<ObjectionSubjectItem>,
) : () -> ArcadeHistoryEffect {
    override operator fun invoke() = ArcadeHistoryEffect.ObjectionList(
        cardId = cardId,
        list = objectionList.data
    )
}
