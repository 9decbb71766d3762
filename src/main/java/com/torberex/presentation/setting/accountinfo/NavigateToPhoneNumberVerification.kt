/*
 * Stateless singleton supplier that returns AccountInfoEffect.CardTypeSelected on every
 * invocation.
 */
package com.torberex.presentation.setting.accountinfo

internal object NavigateToPhoneNumberVerification : () -> AccountInfoEffect {
    override fun invoke(): AccountInfoEffect {
        return AccountInfoEffect.CardTypeSelected
    }
}
