/*
 * Singleton that supplies the effect opening the notification settings screen.
 */
package com.torberex.presentation.setting.screen.settinghome

object NotificationEffectProvider : () -> SettingHomeEffect {

    override fun invoke() = SettingHomeEffect.NavigateToSettingNotification

}
