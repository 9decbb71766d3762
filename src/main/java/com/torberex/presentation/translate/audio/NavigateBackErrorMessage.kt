/*
 * Builds the toast text for a failed navigate-back request, using the exception message when
 * present.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlin.Unit

internal class NavigateBackErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {

    override fun invoke(): String {
        // A non-Error result throws ClassCastException; a missing or non-base exception message
        // falls back to localized text.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }

}
