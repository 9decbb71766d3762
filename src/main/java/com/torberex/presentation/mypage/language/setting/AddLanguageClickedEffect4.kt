/*
 * Supplies the ShowLanguageLimit effect each time it is called, taking no input.
 */
package com.torberex.presentation.mypage.language.setting

internal class AddLanguageClickedEffect4 : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.ShowLanguageLimit
}
