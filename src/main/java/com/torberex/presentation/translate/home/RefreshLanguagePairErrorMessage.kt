/*
 * Turns a failed language-pair refresh into toast text, using the base exception's message or else
 * the localized "disconnect_interval" string.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class RefreshLanguagePairErrorMessage(
    private val apiResult: ApiResult<LanguagePair>,
) : () -> String {

    override fun invoke(): String {
        // The cast makes any result other than Error throw.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }
}
