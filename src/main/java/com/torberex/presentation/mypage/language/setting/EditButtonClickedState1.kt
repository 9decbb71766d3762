/*
 * Flips edit mode on the state captured at construction, not on the incoming state.
 */
package com.torberex.presentation.mypage.language.setting

internal class EditButtonClickedState1(private val currentState: LanguageSettingState) : (LanguageSettingState) -> LanguageSettingState {
    override fun invoke(p1: LanguageSettingState): LanguageSettingState {
        // Throws ClassCastException if the captured state is not Loaded.
        val loaded = currentState as LanguageSettingState.Loaded
        return loaded.copy(isEditMode = !loaded.isEditMode)
    }
}
