/*
 * Stateless singleton supplier that returns the ApplyClicked effect whenever it is invoked.
 */
package com.torberex.presentation.setting.accountinfo

internal object ProcessIntentApplyClicked : () -> AccountInfoEffect {
    override fun invoke(): AccountInfoEffect {
        return AccountInfoEffect.ApplyClicked
    }
}
