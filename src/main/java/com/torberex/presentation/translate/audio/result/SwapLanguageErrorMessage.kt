/*
 * Builds the toast text for a failed language-pair read. The wording comes from the exception
 * message when available.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class SwapLanguageErrorMessage(
    private val translateLanguagePairResult: ApiResult<LanguagePair>
) : () -> String {
    override fun invoke(): String {
        // The cast throws unless the result is an Error. The "disconnect_interval" entry is used
        // when no base-exception message exists.
        return (translateLanguagePairResult as ApiResult.Error)
            .exception
            .asBaseExceptionOrNull()
            ?.message
            ?: LangSet["disconnect_interval"]
    }
}
