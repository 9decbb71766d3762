/*
 * Lists the actions the experience-edit screen can send: refresh, going back, adding an entry, and
 * deletion split into separate click and confirm steps.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.mvi.ViewIntent

sealed interface EditExperienceIntent : ViewIntent {

    data object OnRefresh : EditExperienceIntent
    data object PopBackClicked : EditExperienceIntent
    @JvmInline value class ItemAddClicked(val value: ExperienceUiModel) : EditExperienceIntent
    @JvmInline value class ItemDeleteClicked(val value: ExperienceUiModel) : EditExperienceIntent
    /**
     * Carries the entry whose deletion was confirmed, apart from the earlier click.
     */
    @JvmInline value class ItemDeleteConfirmed(val value: ExperienceUiModel) : EditExperienceIntent
}
