/*
 * Supplies the toast text for a failed daily-limit update, built only when invoked.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class DailyLimitErrorMessage(
    private val apiResult: ApiResult<UserNotificationSettingEntities>
) : () -> String {
    override fun invoke(): String {
        // Expects an Error result; without a base exception or its message, the localized
        // "disconnect_interval" text is returned.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
