/*
 * Produces the effect that opens the reject dialog with the given reasons. The list is passed on
 * as the same reference, without a copy.
 */
package com.torberex.presentation.pro.participation.pfdetail

import com.torberex.domain.model.request.RejectReasonEntity

internal class ShowRejectDialogEffect(
    private val reasons: List<RejectReasonEntity>
) : () -> PartProProofreadDetailEffect {

    override fun invoke(): PartProProofreadDetailEffect {
        return PartProProofreadDetailEffect.ShowRejectDialog(reasons)
    }
}
