/*
 * Turns a failed push-setting result into toast text, computed only on invoke.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class PushSettingErrorMessage(
    private val apiResult: ApiResult<UserNotificationSettingEntities>
) : () -> String {

    override fun invoke(): String {
        // Must wrap an ApiResult.Error; any other result makes this cast throw.
        val throwable = (apiResult as ApiResult.Error).exception
        // Otherwise it falls back to the disconnect_interval text.
        return throwable.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }
}
