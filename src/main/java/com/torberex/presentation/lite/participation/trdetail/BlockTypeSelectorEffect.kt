/*
 * Builds a report selector effect that offers every BlockType's message, aimed at the given item
 * and the item's user.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.lite.UserTranslateResultUiModel

internal class BlockTypeSelectorEffect(
    private val item: UserTranslateResultUiModel
): () -> PartTranslationDetailEffect {

    override fun invoke(): PartTranslationDetailEffect {
        // The list order follows BlockType declaration order.
        val blockTypeMsgList = BlockType.values().map { it.message }

        return PartTranslationDetailEffect.ShowReportSelector(
            reportTypeList = blockTypeMsgList,
            targetUserId = item.user.id,
            targetItemId = item.id
        )
    }
}
