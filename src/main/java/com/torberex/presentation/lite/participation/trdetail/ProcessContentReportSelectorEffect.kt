/*
 * Builds a ShowReportSelector effect targeting the header's userId and the snapshot's id.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.model.BlockType

internal class ProcessContentReportSelectorEffect(
    private val loaded: PartTranslationDetailState.Loaded
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        // The choices are each BlockType constant's message in declaration order, so the list
        // follows the enum.
        return PartTranslationDetailEffect.ShowReportSelector(
            reportTypeList = BlockType.values().map { it.message },
            targetUserId = loaded.headerState.userId,
            targetItemId = loaded.id,
        )
    }
}
