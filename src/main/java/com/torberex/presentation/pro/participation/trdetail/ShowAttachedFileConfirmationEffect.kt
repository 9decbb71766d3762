/*
 * Captures send-estimate params and, when invoked, returns a ShowAttachedFileConfirmation effect
 * carrying them, so the confirmation step gets the same params.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams

class ShowAttachedFileConfirmationEffect(
    private val sendingEstimateParams: SendingEstimateParams,
) : () -> PartProTranslationDetailEffect {

    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.ShowAttachedFileConfirmation(sendingEstimateParams)
    }
}
