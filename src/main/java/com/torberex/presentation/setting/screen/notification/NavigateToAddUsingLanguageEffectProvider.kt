/*
 * Returns the fixed NavigateToAddUsingLanguage effect each time it is called.
 */
package com.torberex.presentation.setting.screen.notification

object NavigateToAddUsingLanguageEffectProvider : () -> NotificationSettingsEffect {
    override fun invoke() = NotificationSettingsEffect.NavigateToAddUsingLanguage
}
