/*
 * A stateless effect producer that always yields the show-notification-settings settings effect.
 */
package com.torberex.presentation.setting.list

object ProcessIntentShowNotificationSettings : () -> SettingListEffect {
    override fun invoke(): SettingListEffect {
        return SettingListEffect.ShowNotificationSettings
    }
}
