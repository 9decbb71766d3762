/*
 * Builds toast text for a failed swap call that returns Unit, using the base exception's message
 * when present or else the localized "disconnect_interval" string. Any input other than Error
 * makes the cast throw.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class SwapLanguageUnitErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {

    override fun invoke(): String {
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }

}
