/*
 * Singleton that supplies the effect opening the settings login screen.
 */
package com.torberex.presentation.setting.screen.settinghome

object LoginEffectProvider : () -> SettingHomeEffect {

    override fun invoke() = SettingHomeEffect.NavigateToSettingLogin

}
