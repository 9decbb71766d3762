/*
 * Stateless singleton; every call returns the same NavigateToArcade effect.
 */
package com.torberex.presentation.translate.home

private object ArcadeNavigationEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToArcade
    }
}
