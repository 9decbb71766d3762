package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.model.BlockType

internal class ProcessContentReportSelectorEffect(
    private val loaded: PartTranslationDetailState.Loaded
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        // Offers one message per BlockType constant, in declaration order; the reported user comes
        // from headerState.
        return PartTranslationDetailEffect.ShowReportSelector(
            type = BlockType.values().map { it.message },
            userId = loaded.headerState.userId,
            itemId = loaded.id,
        )
    }
}
