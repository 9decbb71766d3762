/*
 * Lists one-time ViewEffect events from the experience edit screen: a delete prompt for one
 * ExperienceUiModel, an update-complete signal and a back navigation.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.mvi.ViewEffect

sealed interface EditExperienceEffect : ViewEffect {
    @JvmInline
    value class ShowDeleteDialog(val value: ExperienceUiModel) : EditExperienceEffect
    data object UpdateExperienceComplete : EditExperienceEffect
    data object NavigatePopBack : EditExperienceEffect
}
