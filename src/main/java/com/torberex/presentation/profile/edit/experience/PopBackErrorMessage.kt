/*
 * Builds toast text for a failed profile result from the base exception's message, else the
 * LangSet disconnect_interval text; only Error results pass the cast.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class PopBackErrorMessage(
    private val apiResult: ApiResult<UserProfileEntity>
) : () -> String {
    override fun invoke(): String {
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
