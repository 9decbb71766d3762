/*
 * Returns the single effect it was built with on every call, unchanged.
 */
package com.torberex.presentation.mypage.language.test

internal class SetupDialogEffectProvider(
    private val dialogEffect: LanguageTestEffect
) : () -> LanguageTestEffect {
    override fun invoke(): LanguageTestEffect {
        return dialogEffect
    }
}
