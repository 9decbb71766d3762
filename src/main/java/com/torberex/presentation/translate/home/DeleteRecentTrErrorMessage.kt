/*
 * Turns an ApiResult error into display text, preferring the base exception's message over the
 * localized fallback.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

private class DeleteRecentTrErrorMessage(
    private val apiResult: ApiResult<Unit>,
) : () -> String {
    override fun invoke(): String {
        // The cast throws ClassCastException unless the result is ApiResult.Error, so only
        // construct this with errors.
        val baseException = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()

        return baseException?.message ?: LangSet.get("disconnect_interval")
    }
}
