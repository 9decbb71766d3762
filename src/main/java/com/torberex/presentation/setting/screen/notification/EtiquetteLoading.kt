package com.torberex.presentation.setting.screen.notification

import com.torberex.domain.model.settings.UserNotificationSettingEntities
import com.torberex.domain.util.ApiResult

/**
 * Shows the loading indicator while [result] is still loading.
 */
internal suspend fun NotificationSettingsViewModel.handleEtiquetteLoading(
    result: ApiResult<UserNotificationSettingEntities>
) {
    // Passes the check as a function rather than a precomputed Boolean.
    setLoadingEffect(LoadingStateCheck(result))
}
