/*
 * Builds a delete confirmation effect that carries both the loaded language list and the language
 * picked for deletion.
 */
package com.torberex.presentation.mypage.language.setting

import language.LanguageSetting

internal class DeleteLanguageClickedEffect2(private val loaded: LanguageSettingState.Loaded, private val language: LanguageSetting) : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.ConfirmDelete(loaded.languages, language)
}
