/*
 * Describes the screen as Loading, Error or Success. Success holds the loaded data and derives the
 * edit button's label and colour and the visibility of the add button from its own fields, so the
 * view does not compute them.
 */
package com.torberex.presentation.mypage.screen.language.setting

import androidx.annotation.ColorRes
import com.torberex.core.mvi.ViewState
import com.torberex.design.system.R
import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.presentation.common.langset.LangSet

sealed interface LanguageSettingState : ViewState {

    data object Loading : LanguageSettingState

    data object Error : LanguageSettingState

    data class Success(
        val nativeLanguageName: String = "",
        val isEditMode: Boolean = false,
        val languageList: List<UsingLanguageEntity> = emptyList(),
        val addableLanguageCount: Int = 0
    ): LanguageSettingState {

        /**
         * The label is looked up through LangSet by key, and the key switches between cancel and
         * edit with the edit mode.
         */
        val editButtonText: String
            get() = LangSet[if (isEditMode) "cancel" else "edit"]

        @get:ColorRes
        val editButtonTextColor: Int
            get() = if (isEditMode) R.color.label_on_bg_primary else R.color.system_blue

        /**
         * For example, with 2 languages the add button is shown, and with 3 it is hidden. The
         * check ignores addableLanguageCount.
         */
        val visibleAddLanguageButton: Boolean
            get() = languageList.size < MAX_LANGUAGE_SIZE
    }

    companion object {
        private const val MAX_LANGUAGE_SIZE = 3
    }
}
