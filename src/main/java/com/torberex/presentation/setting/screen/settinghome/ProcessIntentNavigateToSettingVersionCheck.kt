/*
 * Maps the version-check settings intent directly to its navigation effect, without reading state.
 */
package com.torberex.presentation.setting.screen.settinghome

internal object ProcessIntentNavigateToSettingVersionCheck : () -> SettingHomeEffect {
    override fun invoke(): SettingHomeEffect {
        return SettingHomeEffect.NavigateToSettingVersionCheck
    }
}
