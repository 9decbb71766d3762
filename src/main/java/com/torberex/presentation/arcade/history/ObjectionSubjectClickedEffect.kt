/*
 * Produces the effect reporting which objection reason was chosen for which card, carrying both
 * ids unchanged.
 */
package com.torberex.presentation.arcade.history

internal class ObjectionSubjectClickedEffect(
    private val cardId: Long,
    private val reasonId: Long
) : () -> ArcadeHistoryEffect {
    override operator fun invoke() = ArcadeHistoryEffect.ObjectionSubjectSelected(
        cardId = cardId,
        reasonId = reasonId
    )
}
