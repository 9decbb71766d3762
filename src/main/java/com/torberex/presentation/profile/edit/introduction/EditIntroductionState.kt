/*
 * Screen states for the introduction editor, where Success keeps the stored text and the edited
 * text side by side.
 */
package com.torberex.presentation.profile.edit.introduction

import com.torberex.core.mvi.ViewState

sealed interface EditIntroductionState : ViewState {
    data object Loading : EditIntroductionState
    data object Error : EditIntroductionState
    data class Success(
        val userId: Long,
        val selfIntroduction: String,
        val newSelfIntroduction: String,
    ) : EditIntroductionState {
        /**
         * Recomputed on every read, so editing "Hi" to "Hi!" enables saving, and editing back to
         * "Hi" disables it again.
         */
        val enableSaveButton: Boolean
            get() = selfIntroduction != newSelfIntroduction
    }
}
