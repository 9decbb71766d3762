/*
 * Models the language selector screen as one of three states: loading, failed, or loaded with the
 * full language list.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import com.torberex.core.mvi.ViewState

sealed interface ArcadeLanguageSelectorState : ViewState {
    data object Loading : ArcadeLanguageSelectorState
    data object Error : ArcadeLanguageSelectorState
    data class Success(
        val allLanguages: List<ArcadeLanguageUiModel>
    ) : ArcadeLanguageSelectorState
}
