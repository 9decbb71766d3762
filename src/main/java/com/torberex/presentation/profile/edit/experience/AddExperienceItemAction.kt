/*
 * Saves one experience item through the profile update use case. It mirrors the flow's loading
 * state into a loading effect and hands every result to AddExperienceCollector for the state
 * change or error toast.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.usecase.user.UpdateUserProfileUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.onEach

class AddExperienceItemAction(
    private val success: EditExperienceState.Success,
    private val viewModel: EditExperienceViewModel,
    private val item: ExperienceUiModel
) {
    suspend fun run() {
        // Nothing is sent when the snapshot has no list.
        success.experienceList ?: return
        viewModel.updateUserProfileUseCase(
            UpdateUserProfileUseCase.Params(
                success.userId,
                with(viewModel) { item.toUpdateExperienceParam() }
            )
        )
            .asResult()
            .onEach { result ->
                viewModel.setLoadingEffect { result is ApiResult.Loading }
            }
            .collect(
                AddExperienceCollector(viewModel, success)
            )
    }
}
