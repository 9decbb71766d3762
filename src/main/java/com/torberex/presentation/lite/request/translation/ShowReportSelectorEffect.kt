/*
 * Invoked with no arguments, yields a ShowReportSelector effect carrying every BlockType message
 * as a report option, plus the user and item ids.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.lite.UserTranslateResultUiModel

/** Builds the report selector effect for the given user translation. */
internal class ShowReportSelectorEffect(
    private val userTranslateResult: UserTranslateResultUiModel
) : () -> ReqTranslationDetailEffect {

    override fun invoke(): ReqTranslationDetailEffect = ReqTranslationDetailEffect.ShowReportSelector(
        reportTypeList = BlockType.values().map {
            // Options keep BlockType declaration order, one per constant.
            it.message
        },
        userId = userTranslateResult.user.id,
        itemId = userTranslateResult.id
    )
}
