/*
 * Defers the check of whether a settings result is still loading; it returns true only for
 * ApiResult.Loading.
 */
package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult

internal class LoadingStateCheck(
    private val result: ApiResult<UserNotificationSettingEntities>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
