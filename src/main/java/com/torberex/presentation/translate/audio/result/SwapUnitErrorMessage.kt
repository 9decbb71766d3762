/*
 * Builds the toast text for a failed swap. It falls back to "disconnect_interval" when no
 * base-exception message exists.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class SwapUnitErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {
    override fun invoke(): String {
        return (apiResult as ApiResult.Error)
            .exception
            .asBaseExceptionOrNull()
            ?.message
            ?: LangSet["disconnect_interval"]
    }
}
