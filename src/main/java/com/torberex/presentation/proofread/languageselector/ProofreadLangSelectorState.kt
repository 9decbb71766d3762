/*
 * Models the language selector screen as loading or loaded with two language lists, and derives
 * its visibility flags from whichever state is current.
 */
package com.torberex.presentation.proofread.languageselector

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.proofread.model.SimpleLanguageUiModel

sealed interface ProofreadLangSelectorState : ViewState {

    val visibleContent: Boolean
        get() = this is Loaded

    val visibleLoading: Boolean
        get() = this is Loading

    data object Loading : ProofreadLangSelectorState

    data class Loaded(
        val recentLanguageUiModelList: List<SimpleLanguageUiModel>,
        val proofreadLanguageUiModelList: List<SimpleLanguageUiModel>,
    ) : ProofreadLangSelectorState {

        /**
         * Hides the recent-language section whenever the recent list is empty.
         */
        val visibleRecentLangList: Boolean
            get() = recentLanguageUiModelList.isNotEmpty()

    }
}
