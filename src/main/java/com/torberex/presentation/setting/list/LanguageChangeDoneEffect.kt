/*
 * A stateless effect producer that always yields the language-change-done settings effect.
 */
package com.torberex.presentation.setting.list

object LanguageChangeDoneEffect : () -> SettingListEffect {
    override fun invoke(): SettingListEffect = SettingListEffect.LanguageChangeDone
}
