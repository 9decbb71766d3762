/*
 * Builds the toast text for a failed profile image update: the base exception's message, or the
 * localized disconnect_interval text when there is none.
 */
package com.torberex.presentation.profile

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

import kotlin.Unit

internal class UpdateProfileImageErrorMessage(private val apiResult: ApiResult<Unit>) :
    () -> String {
    override fun invoke(): String {
        val error = (apiResult as ApiResult.Error).exception
        return error.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
