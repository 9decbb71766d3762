/*
 * Stateless singleton supplier that returns AccountInfoEffect.SignOut each time it is invoked.
 */
package com.torberex.presentation.setting.accountinfo

internal object SignOutEffect : () -> AccountInfoEffect {
    override fun invoke(): AccountInfoEffect {
        return AccountInfoEffect.SignOut
    }
}
