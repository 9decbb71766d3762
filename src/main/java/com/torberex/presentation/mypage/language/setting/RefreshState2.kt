/*
 * Replaces any incoming state with the Loaded state given at construction.
 */
package com.torberex.presentation.mypage.language.setting

internal class RefreshState2(private val state: LanguageSettingState.Loaded) : (LanguageSettingState) -> LanguageSettingState {
    override fun invoke(p1: LanguageSettingState) = state
}
