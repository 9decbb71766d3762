/*
 * Applies the outcome of a delete call: success replaces the state through
 * DeleteExperienceStateUpdate, error shows a toast from DeleteExperienceErrorMessage, and loading
 * is left to the loading handler.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class DeleteExperienceCollector(
    private val success: EditExperienceState.Success,
    private val viewModel: EditExperienceViewModel,
    private val item: ExperienceUiModel
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        when (value) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success ->
                viewModel.setState(
                    DeleteExperienceStateUpdate(
                        success,
                        success.experienceList.filter { it.isEditable },
                        item
                    )
                )
            is ApiResult.Error -> viewModel.setToastEffect(
                DeleteExperienceErrorMessage(value)
            )
        }
    }
}
