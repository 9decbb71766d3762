/*
 * Produces the toast text for a failed language swap from the wrapped error.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class SwapLanguageErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {

    override fun invoke(): String {
        // Invoke this only for an Error result; any other ApiResult makes this cast throw
        // ClassCastException.
        val errorResult = apiResult as ApiResult.Error
        return errorResult.exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
