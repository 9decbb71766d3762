/*
 * Builds an effect that starts the language test using the given setting's id.
 */
package com.torberex.presentation.mypage.language.setting

import language.LanguageSetting

internal class LanguageTestClickedEffect1(private val language: LanguageSetting) : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.StartLanguageTest(language.id)
}
