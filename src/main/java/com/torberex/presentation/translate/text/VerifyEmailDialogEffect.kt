/*
 * Supplies the effect that shows the verify-email dialog.
 */
package com.torberex.presentation.translate.text

object VerifyEmailDialogEffect : () -> TextTranslateEffect {
    override fun invoke(): TextTranslateEffect = TextTranslateEffect.ShowVerifyEmailDialog
}
