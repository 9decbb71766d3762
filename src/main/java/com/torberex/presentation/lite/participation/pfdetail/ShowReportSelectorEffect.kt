/*
 * Builds a ShowReportSelector effect whose options are every BlockType's message in declaration
 * order, targeting the captured detail's requester, with reqId as the item.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.model.BlockType

internal class ShowReportSelectorEffect(
    private val loaded: PartProofreadDetailState.Loaded
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowReportSelector(
            reportTypeList = BlockType.values().map { it.message },
            targetUserId = loaded.detail.requester.id,
            targetItemId = loaded.reqId
        )
    }
}
