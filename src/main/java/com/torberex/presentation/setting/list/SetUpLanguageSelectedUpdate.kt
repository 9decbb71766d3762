/*
 * A state reducer that moves the settings screen into its language-selected state.
 */
package com.torberex.presentation.setting.list

import com.torberex.domain.model.language.LanguageInfo

class SetUpLanguageSelectedUpdate(
    private val systemLanguage: LanguageInfo,
    private val versionState: VersionState,
) : (SettingListState) -> SettingListState {
    override fun invoke(state: SettingListState): SettingListState {
        // It builds a fresh state whatever the incoming type is: only the language code carries
        // over, and the system language comes from the origin field.
        return SettingListState.LanguageSelectedState(
            systemLanguage = systemLanguage.origin,
            languageCode = state.languageCode,
            versionState = versionState,
        )
    }
}
