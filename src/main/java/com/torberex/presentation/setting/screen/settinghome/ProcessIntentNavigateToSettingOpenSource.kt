/*
 * Maps the open-source settings intent directly to its navigation effect, without reading state.
 */
package com.torberex.presentation.setting.screen.settinghome

internal object ProcessIntentNavigateToSettingOpenSource : () -> SettingHomeEffect {
    override fun invoke(): SettingHomeEffect {
        return SettingHomeEffect.NavigateToSettingOpenSource
    }
}
