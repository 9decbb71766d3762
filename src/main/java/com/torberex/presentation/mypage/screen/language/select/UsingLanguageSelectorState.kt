/*
 * Language selector screen state: loading, error, or success carrying both the full language list
 * and the search-filtered list.
 */
package com.torberex.presentation.mypage.screen.language.select

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectUsingLanguageUiModel

interface UsingLanguageSelectorState : ViewState {
    data object Loading : UsingLanguageSelectorState
    data object Error : UsingLanguageSelectorState
    data class Success(
        val nativeLanguageName: String,
        val selectLanguageUiModelList: List<SelectUsingLanguageUiModel>,
        val searchedLanguageList: List<SelectUsingLanguageUiModel>
    ) : UsingLanguageSelectorState {
        /**
         * Shows the native language name followed by the LangSet text for native_language in
         * parentheses.
         */
        val nativeLanguageNameText get() = "${nativeLanguageName} (${LangSet["native_language"]})"
    }
}
