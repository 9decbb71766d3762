/*
 * Builds a report selector whose menu holds every BlockType message in declaration order, tagged
 * with the item's participant id and the item's own id.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.lite.UserProofreadResultUiModel

internal class ShowBlockTypeSelectorEffect(
    private val item: UserProofreadResultUiModel
) : () -> PartProofreadDetailEffect {

    override fun invoke(): PartProofreadDetailEffect {
        val menu = BlockType.values().map { it.message }
        return PartProofreadDetailEffect.ShowReportSelector(menu, item.participant.id, item.id)
    }
}
