/*
 * Yields the toast text for a failed user report: the base exception's message, or a LangSet
 * fallback when there is none.
 */
package com.torberex.presentation.profile

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class ReportUserErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {
    /**
     * Build only from an Error result; any other result makes the cast throw.
     */
    override fun invoke() = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
}
