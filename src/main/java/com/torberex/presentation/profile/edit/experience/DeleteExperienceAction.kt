/*
 * Deletes one experience item through the delete use case by user id and item id. Each result goes
 * first to DeleteExperienceLoadingHandler for the loading effect and then to
 * DeleteExperienceCollector for the state update or toast.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.usecase.user.DeleteUserExperienceUseCase
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.onEach

class DeleteExperienceAction(
    private val success: EditExperienceState.Success,
    private val viewModel: EditExperienceViewModel,
    private val item: ExperienceUiModel
) {
    suspend fun run() {
        success.experienceList ?: return
        viewModel.deleteUserExperienceUseCase(
            DeleteUserExperienceUseCase.Params(
                success.userId,
                item.id
            )
        )
            .asResult()
            .onEach(DeleteExperienceLoadingHandler(viewModel)::invoke)
            .collect(
                DeleteExperienceCollector(success, viewModel, item)
            )
    }
}
