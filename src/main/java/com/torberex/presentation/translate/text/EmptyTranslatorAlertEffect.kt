/*
 * Supplies the effect that shows the empty translator alert dialog.
 */
package com.torberex.presentation.translate.text

object EmptyTranslatorAlertEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.ShowEmptyTranslatorAlert
}
