package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.presentation.common.model.BlockType

internal class ShowReportSelectorEffect(
    private val loaded: PartProofreadDetailState.Loaded
) : () -> PartProofreadDetailEffect {
    override fun invoke(): PartProofreadDetailEffect {
        return PartProofreadDetailEffect.ShowReportSelector(
            list = BlockType.values().map { it.message },
            userId = loaded.detail.requester.id,
            reqId = loaded.reqId
        )
    }
}
