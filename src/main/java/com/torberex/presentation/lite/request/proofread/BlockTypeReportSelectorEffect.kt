/*
 * Builds the effect that opens the report selector for one proofread result, passing the
 * participant's id together with the result's own id.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.presentation.lite.UserProofreadResultUiModel

class BlockTypeReportSelectorEffect(
    private val item: UserProofreadResultUiModel
) : () -> ReqProofreadDetailEffect {

    override fun invoke(): ReqProofreadDetailEffect {
        //active report selector
        return ReqProofreadDetailEffect.ShowReportSelector(item.participant.id, item.id)
    }
}
