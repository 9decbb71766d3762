/*
 * Builds an effect that shows the languages of the user given at construction.
 */
package com.torberex.presentation.mypage.language.setting

import user.ArcadeLanguageEntity

internal class AddLanguageClickedEffect2(private val me: ArcadeLanguageEntity.User) : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.ShowUserLanguages(me.language)
}
