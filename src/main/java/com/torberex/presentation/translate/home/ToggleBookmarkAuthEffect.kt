/*
 * Returns TranslateHomeEffect.NavigateToAuth on every call and takes no input.
 */
package com.torberex.presentation.translate.home

internal class ToggleBookmarkAuthEffect : () -> TranslateHomeEffect {

    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToAuth
    }
}
