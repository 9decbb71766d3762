/*
 * Gives the toast text for a failed profile update: the base exception's message when there is
 * one, otherwise the localized disconnect_interval string. It must be built from an Error result,
 * because invoke casts to Error.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class DisconnectMessage(
    private val apiResult: ApiResult<UserProfileEntity>
) : () -> String {

    override fun invoke(): String {
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }

}
