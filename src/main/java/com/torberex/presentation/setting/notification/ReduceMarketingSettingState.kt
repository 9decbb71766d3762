/*
 * Reducer that writes the saved email and SMS marketing flags into the marketing section of
 * currentStateIf.
 */
package com.torberex.presentation.setting.notification

import settings.MarketingSettings

private class ReduceMarketingSettingState(
    private val currentStateIf: NotificationSettingsState.Loaded,
    private val setting: MarketingSettings
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * The flags go to copy by position, so their order must match its parameters.
     */
    override fun invoke(state: NotificationSettingsState): NotificationSettingsState =
        currentStateIf.copy(
            marketing = currentStateIf.marketing.copy(
                setting.emailEnabled, setting.smsEnabled
            )
        )
}
