/*
 * Wraps prebuilt send-estimate params in a function object that, each time it is invoked, yields a
 * NavigateToSendEstimate effect carrying those params.
 */
package com.torberex.presentation.pro.participation.trdetail

import com.torberex.presentation.pro.sendingestimate.SendingEstimateParams

class NavigateToSendEstimateEffect(
    private val sendingEstimateParams: SendingEstimateParams,
) : () -> PartProTranslationDetailEffect {

    override fun invoke(): PartProTranslationDetailEffect {
        return PartProTranslationDetailEffect.NavigateToSendEstimate(sendingEstimateParams)
    }
}
