/*
 * A state reducer that builds a language-selected state from a given language and code.
 */
package com.torberex.presentation.setting.list

import com.torberex.domain.model.language.LanguageInfo

class SystemLanguageSelectedUpdate(
    private val language: LanguageInfo,
    private val languageCode: String
) : (SettingListState) -> SettingListState {
    override fun invoke(state: SettingListState): SettingListState {
        // It ignores the incoming state, uses the language's local field, and leaves versionState
        // to its default.
        return SettingListState.LanguageSelectedState(
            systemLanguage = language.local,
            languageCode = languageCode,
        )
    }
}
