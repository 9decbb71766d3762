/*
 * The language selector screen's states: Loading until the data is ready, then Success, which
 * holds the list the fragment shows.
 */
package com.torberex.presentation.setting.screen.languageselector

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.setting.model.SelectableLanguage

sealed interface LanguageSelectorState : ViewState {
    data object Loading : LanguageSelectorState

    /**
     * With no argument, Success holds an empty list.
     */
    @JvmInline
    value class Success(val languages: List<SelectableLanguage> = emptyList()) : LanguageSelectorState
}
