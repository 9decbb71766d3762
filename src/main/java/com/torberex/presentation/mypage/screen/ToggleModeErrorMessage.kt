/*
 * Produces the toast text for a failed mode toggle from an API error result.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class ToggleModeErrorMessage(
    private val apiResult: ApiResult<UserOverviewEntity>,
) : () -> String {

    /**
     * A non-Error result throws on the cast, and a missing base-exception message falls back to
     * localized text.
     */
    override fun invoke(): String = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
        ?: LangSet.get("disconnect_interval")
}
