/*
 * Saves the edited experience list of a Success state through the profile update use case, then
 * turns the outcome into a one-off screen effect.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.usecase.user.UpdateUserProfileUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The call suspends until the update flow completes, because collect() drains it in the caller's
 * coroutine.
 */
internal suspend fun EditExperienceViewModel.processPopBackUpdate(success: EditExperienceState.Success) {
    // A null experience list skips the update, so no effect is emitted and the screen stays open.
    success.experienceList?.let { experienceList ->
        updateUserProfileUseCase(
            UpdateUserProfileUseCase.Params(
                userId = success.userId,
                params = experienceList.toUpdateExperienceParam()
            )
        ).asResult().onEach { experienceResult ->
            when (experienceResult) {
                is ApiResult.Loading -> {
                    // do nothing
                }

                is ApiResult.Success -> {
                    // Leave the screen only after the server confirms the save.
                    setEffect {
                        EditExperienceEffect.NavigatePopBack
                    }
                }

                is ApiResult.Error -> {
                    // The screen stays open on failure, and the toast shows the error message.
                    setToastEffect {
                        experienceResult.e.message
                    }
                }
            }
        }.collect()
    }
}
