/*
 * Builds the toast text for a failed swap request: the base exception's message if there is one,
 * else the disconnect_interval text; the result must be an Error for the cast to pass.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlin.Unit

class SwapLanguageRequestErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {
    override fun invoke(): String = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
        ?: LangSet.get("disconnect_interval")
}
