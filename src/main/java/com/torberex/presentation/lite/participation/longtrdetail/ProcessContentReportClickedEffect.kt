/*
 * Builds a lambda returning the report selector effect, with every BlockType message as an option,
 * the content author's userId, and longTrId as the target item.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.presentation.common.model.BlockType

internal fun ProcessContentReportClickedEffect(
    loaded: PartLongTranslationDetailState.Loaded
) = {
    PartLongTranslationDetailEffect.ShowReportSelector(
        reportTypeList = BlockType.values().map { it.message },
        targetUserId = loaded.detail.content.userId,
        targetItemId = loaded.longTrId
    )
}
