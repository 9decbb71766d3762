/*
 * Gives the text for a failed user info request: the base exception's message when present,
 * otherwise the localized disconnect_interval string.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserPrivateInfoEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class EmailVerificationErrorMessage(
    private val apiResult: ApiResult<UserPrivateInfoEntity>,
) : () -> String {
    override fun invoke(): String {
        // Throws ClassCastException for non-Error results; EmailVerificationCollector only creates
        // it in its Error branch.
        val baseException = (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()

        return baseException?.message ?: LangSet.get("disconnect_interval")
    }
}
