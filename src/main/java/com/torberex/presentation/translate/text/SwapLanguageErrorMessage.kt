/*
 * Gives the toast text for a failed language-pair read: the base exception's message if
 * asBaseExceptionOrNull yields one with a message, else the disconnect_interval text; a non-Error
 * result fails the cast.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class SwapLanguageErrorMessage(
    private val translateLanguageResult: ApiResult<LanguagePair>
) : () -> String {
    override fun invoke(): String {
        return (translateLanguageResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet.get(
            "disconnect_interval"
        )
    }

}
