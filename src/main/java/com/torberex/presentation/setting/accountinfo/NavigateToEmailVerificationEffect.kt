/*
 * Returns the ContentTypeSelected effect given at construction, unchanged, on every call.
 */
package com.torberex.presentation.setting.accountinfo

internal class NavigateToEmailVerificationEffect(
    private val effect: AccountInfoEffect.ContentTypeSelected
) : () -> AccountInfoEffect {
    override fun invoke(): AccountInfoEffect {
        return effect
    }
}
