/*
 * Returns the Loaded state captured at construction with edit mode turned off, so the incoming
 * state p1 is ignored.
 */
package com.torberex.presentation.mypage.language.setting

internal class DeleteLanguageClickedState1(private val loaded: LanguageSettingState.Loaded) : (LanguageSettingState) -> LanguageSettingState {
    override fun invoke(p1: LanguageSettingState) = loaded.copy(
        isEditMode = false
    )
}
