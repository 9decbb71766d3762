/*
 * Stateless provider that always yields the HideKeyboard effect, in the same factory shape that
 * setEffect accepts.
 */
package com.torberex.presentation.lite.participation.translate

object HideKeyboardEffectProvider : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.HideKeyboard
    }
}
