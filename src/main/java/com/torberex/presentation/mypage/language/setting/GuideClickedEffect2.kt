/*
 * Wraps the stored web URL in an OpenGuide effect each time it is called.
 */
package com.torberex.presentation.mypage.language.setting

internal class GuideClickedEffect2(private val webUrl: String) : () -> LanguageSettingEffect {
    override fun invoke() = LanguageSettingEffect.OpenGuide(webUrl)
}
