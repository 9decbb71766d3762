/*
 * Stateless singleton yielding NavigateToAuth, the same output as BookmarkAuthEffect.
 */
package com.torberex.presentation.translate.home

private object HistoryAuthEffect : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect = TranslateHomeEffect.NavigateToAuth
}
