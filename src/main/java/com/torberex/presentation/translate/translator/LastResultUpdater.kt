/*
 * Keeps the latest successful translation on the translator, and failures leave the stored result
 * unchanged.
 */
package com.torberex.presentation.translate.translator

import com.torberex.domain.Result
import com.torberex.domain.model.translate.TranslationResult

internal fun TextTranslator.updateLastResult(result: Result<TranslationResult>) {
    if (result is Result.Success) {
        lastTranslationResult = result.data
    }
}
