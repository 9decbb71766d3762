/*
 * Acts as a state reducer that puts a new system language into the signed-in user's state.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.language.LanguageInfoEntity

internal class UserLangIdStateUpdate(
    private val me: SettingHomeState.Me,
    private val systemLanguage: LanguageInfoEntity,
) : (SettingHomeState) -> SettingHomeState {
    /**
     * Ignores the incoming state and copies the Me captured at construction.
     */
    override fun invoke(state: SettingHomeState): SettingHomeState {
        return me.copy(systemLanguage = systemLanguage)
    }
}
