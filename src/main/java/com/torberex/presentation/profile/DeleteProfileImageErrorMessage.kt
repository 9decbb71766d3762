/*
 * Yields the toast text for a failed profile-image delete: the base exception's message if
 * present, else a LangSet fallback string.
 */
package com.torberex.presentation.profile

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class DeleteProfileImageErrorMessage(private val apiResult: ApiResult<Unit>) : () -> String {
    /**
     * Only valid for an Error result; any other result makes the cast throw.
     */
    override fun invoke() =
        (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet["disconnect_interval"]
}
