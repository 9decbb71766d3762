/*
 * Producer that hands back the same Navigate effect instance on every call.
 */
package com.torberex.presentation.mypage.language.select

internal class UsingLanguageSelectorViewModelNavigateEffectProducer(
    private val navigateEffect: SelectorEffect.Navigate,
) : Function0<SelectorEffect> {
    override fun invoke(): SelectorEffect {
        return navigateEffect
    }
}
