/*
 * Yields NavigateToHistory built with no arguments, leaving every parameter at its default.
 */
package com.torberex.presentation.translate.home

private object HistoryNavigationEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToHistory()
    }
}
