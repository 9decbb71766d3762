/*
 * Builds the toast text for a failed language pair request, preferring the exception's own
 * message.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class LanguagePairErrorMessage(
    private val apiResult: ApiResult<LanguagePair>
) : () -> String {

    override fun invoke(): String {
        // Throws ClassCastException if the result is not an Error; falls back to the localized
        // string when the exception is not a base exception or has no message.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
