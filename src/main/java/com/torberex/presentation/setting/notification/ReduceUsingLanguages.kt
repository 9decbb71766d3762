/*
 * Reducer that swaps an already built crowd notification section into currentStateIf; the passed
 * state is ignored.
 */
package com.torberex.presentation.setting.notification

private class ReduceUsingLanguages(
    private val currentStateIf: NotificationSettingsState.Loaded,
    private val newState: CrowdNotificationState
) : (NotificationSettingsState) -> NotificationSettingsState {
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState = currentStateIf.copy(
        crowdNotification = newState
    )
}
