/*
 * Reducer that replaces the crowd section of a loaded state with saved crowd settings; info keeps
 * its origin, and only its enabled flag changes.
 */
package com.torberex.presentation.setting.notification

import settings.NotificationSettings

private class ReduceCrowdNotificationState(
    private val setting: NotificationSettings,
    private val currentStateIf: NotificationSettingsState.Loaded
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * Ignores the passed state and copies currentStateIf instead.
     */
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState =
        with(setting.crowd) {
            currentStateIf.copy(
                crowdNotification = CrowdNotificationState(
                    enabled = enabled,
                    info = currentStateIf.crowdNotification.info.copy(enabled = enabled),
                    languages = languages.map { it.toLanguageItem(enabled) }
                )
            )
        }
}
