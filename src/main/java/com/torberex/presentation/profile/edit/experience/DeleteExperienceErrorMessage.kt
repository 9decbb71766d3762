/*
 * Builds the toast text for a failed delete from the base exception's message, else the LangSet
 * disconnect_interval text; it casts, so only Error results work.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class DeleteExperienceErrorMessage(
    private val apiResult: ApiResult<Unit>
) : () -> String {
    override fun invoke(): String {
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
