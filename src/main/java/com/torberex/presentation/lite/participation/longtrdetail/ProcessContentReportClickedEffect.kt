package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.presentation.common.model.BlockType

/**
 * Items follow BlockType declaration order, and itemId uses longTrId rather than visibleTrId.
 */
internal fun ProcessContentReportClickedEffect(
    loaded: PartLongTranslationDetailState.Loaded
) = {
    PartLongTranslationDetailEffect.ShowReportSelector(
        items = BlockType.values().map { it.message },
        writerId = loaded.detail.content.userId,
        itemId = loaded.longTrId
    )
}
