/*
 * Returns the same ApplyClicked effect as ProcessIntentApplyClicked, but from a separate
 * singleton.
 */
package com.torberex.presentation.setting.accountinfo

internal object ProcessIntentApplyClickedAlt : () -> AccountInfoEffect {
    override fun invoke(): AccountInfoEffect {
        return AccountInfoEffect.ApplyClicked
    }
}
