/*
 * Builds toast text for a failed language pair read after a swap, using the base exception's
 * message or the localized "disconnect_interval" fallback. The input must be an Error result, or
 * the cast throws.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class SwapLanguageErrorMessage(
    private val translateLanguagePairResult: ApiResult<LanguagePair>
) : () -> String {

    override fun invoke(): String {
        return (translateLanguagePairResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }
}
