/*
 * Builds a ShowWarningTranslationSimilarityDialog effect whose message is the wrapped
 * BaseException's message, read on each call rather than at construction.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.exception.BaseException

class ErrorHandlingSimilarityWarningEffect(
    private val baseException: BaseException
) : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.ShowWarningTranslationSimilarityDialog(
            message = baseException.message
        )
    }
}
