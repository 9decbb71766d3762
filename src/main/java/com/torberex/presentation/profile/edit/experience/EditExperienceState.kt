/*
 * Models the screen as loading, failed, or loaded with a user id and an experience list that may
 * be null.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.mvi.ViewState

sealed interface EditExperienceState : ViewState {

    data object Loading : EditExperienceState
    data object Error : EditExperienceState
    data class Success(
        val userId: Long,
        val experienceList: List<ExperienceUiModel>?
    ) : EditExperienceState
}
