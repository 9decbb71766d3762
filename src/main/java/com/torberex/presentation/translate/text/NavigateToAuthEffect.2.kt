package com.torberex.presentation.translate.text

/**
 * Holds no state, so a single object serves every call.
 */
object NavigateToAuthEffect : () -> TextTranslateEffect {
    override fun invoke() = TextTranslateEffect.NavigateToAuth
}
