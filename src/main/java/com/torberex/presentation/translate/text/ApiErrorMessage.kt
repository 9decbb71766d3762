/*
 * Builds the error text for a failed API result: the exception's own message if there is one, else
 * the localized disconnect_interval string.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class ApiErrorMessage(
    private val apiResult: ApiResult<out Pair<ValidRequestCheck, Boolean>>
) : () -> String {
    override fun invoke(): String {
        // Requires an ApiResult.Error; any other result fails this cast.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet["disconnect_interval"]
    }
}
