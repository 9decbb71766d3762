/*
 * Maps the language-settings intent to its navigation effect, without reading any input.
 */
package com.torberex.presentation.setting.screen.settinghome

internal object ProcessIntentNavToSettingLanguage :
    () -> SettingHomeEffect {
    override fun invoke() = SettingHomeEffect.NavToSettingLanguage
}
