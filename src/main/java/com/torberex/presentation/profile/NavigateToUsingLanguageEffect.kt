/*
 * Stateless singleton that returns the NavigateToUsingLanguage effect on each call.
 */
package com.torberex.presentation.profile

internal object NavigateToUsingLanguageEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.NavigateToUsingLanguage
    }
}
