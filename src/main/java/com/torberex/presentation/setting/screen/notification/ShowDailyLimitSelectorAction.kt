/*
 * Produces the effect that opens the daily limit selector, passing the state's daily limit options
 * and the given limit key unchanged.
 */
package com.torberex.presentation.setting.screen.notification

internal class ShowDailyLimitSelectorAction(
    private val state: LiteRequestUiState,
    private val limitKey: String
) : () -> NotificationSettingsEffect {

    override fun invoke(): NotificationSettingsEffect {
        return NotificationSettingsEffect.ShowDailyLimitSelector(
            state.dailyLimits,
            limitKey
        )
    }
}
