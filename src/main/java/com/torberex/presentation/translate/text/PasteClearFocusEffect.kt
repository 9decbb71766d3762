/*
 * Supplies the clear-focus effect sent after a clipboard paste.
 */
package com.torberex.presentation.translate.text

object PasteClearFocusEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.OnClearFocus
}
