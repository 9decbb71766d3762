/*
 * Stateless singleton returning NavigateToImageTr on every call, needing no screen state.
 */
package com.torberex.presentation.translate.home

private object ImageTrNavigationEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToImageTr
    }
}
