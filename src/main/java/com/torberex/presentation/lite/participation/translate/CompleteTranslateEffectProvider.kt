/*
 * Stateless provider that always yields CompleteTranslate; SubmitCompleteHandler passes it to
 * setEffect after a successful submission.
 */
package com.torberex.presentation.lite.participation.translate

object CompleteTranslateEffectProvider : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.CompleteTranslate
    }
}
