/*
 * Supplies the same clear-focus effect that PasteClearFocusEffect gives.
 */
package com.torberex.presentation.translate.text

object ToneClearFocusEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.OnClearFocus
}
