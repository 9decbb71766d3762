/*
 * Supplies the ShowAddLanguage effect each time it is called, taking no input.
 */
package com.torberex.presentation.mypage.language.setting

internal class AddLanguageClickedEffect1 : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.ShowAddLanguage
}
