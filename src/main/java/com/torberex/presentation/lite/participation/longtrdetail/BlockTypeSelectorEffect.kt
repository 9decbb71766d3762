/*
 * Builds the report-selector effect for one translation result, carrying the item's id and its
 * owner's user id.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.lite.UserTranslateResultUiModel

class BlockTypeSelectorEffect constructor(
    private val item: UserTranslateResultUiModel
) : () -> PartLongTranslationDetailEffect {
    override fun invoke(): PartLongTranslationDetailEffect {
        return PartLongTranslationDetailEffect.ShowReportSelector(
            reportTypeList = BlockType.values().map {
                it.message
            },
            targetUserId = item.user.id,
            targetItemId = item.id
        )
    }
}
