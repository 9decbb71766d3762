/*
 * Produces the CompleteTranslate effect on every call, with no input and no state.
 */
package com.torberex.presentation.lite.participation.translate

object EditTranslationCompleteEffect : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.CompleteTranslate
    }
}
