/*
 * Builds a ShowAlert effect carrying the exception's message, which is read at invoke time rather
 * than at construction.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.exception.BaseException

class ShowAlertEffectProvider(
    private val exception: BaseException
) : () -> SignUpSelectEffect {

    override fun invoke(): SignUpSelectEffect {
        return SignUpSelectEffect.ShowAlert(exception.message)
    }
}
