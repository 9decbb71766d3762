/*
 * Maps the terms settings intent directly to its navigation effect, without reading state.
 */
package com.torberex.presentation.setting.screen.settinghome

internal object ProcessIntentNavigateToSettingTerms : () -> SettingHomeEffect {
    override fun invoke(): SettingHomeEffect {
        return SettingHomeEffect.NavigateToSettingTerms
    }
}
