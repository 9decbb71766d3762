/*
 * Supplies the toast text for a failed user language-id update. It prefers the exception's
 * base-exception message and falls back to the disconnect_interval text.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class UserLangIdErrorMessage(private val result: ApiResult<UserProfileEntity>) :
    () -> String {
    override fun invoke(): String {
        // Call this only with an Error result; any other result makes the cast throw a
        // ClassCastException.
        return (result as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet["disconnect_interval"]
    }
}
