/*
 * Holds a list of reject reasons and, when invoked, returns a ShowRejectDialog effect that carries
 * that same list.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.domain.model.request.RejectReasonEntity

class ShowRejectDialogEffect(
    private val reasons: List<RejectReasonEntity>,
) : () -> PartProTranslationDetailEffect {

    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.ShowRejectDialog(reasons)
    }
}
