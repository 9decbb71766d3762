/*
 * Applies the result of deleting one education entry to the edit-qualification state. Loading is
 * ignored, success rewrites the captured Success state without the item, and failure shows a
 * toast.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import kotlinx.coroutines.flow.FlowCollector

private class EducationItemDeleteCollector(
    private val success: EditQualificationState.Success,
    private val viewModel: EditQualificationViewModel,
    private val item: QualificationContentsUiModel.EducationItem
) : FlowCollector<ApiResult<Unit>> {

    override suspend fun emit(result: ApiResult<Unit>) {
        when (result) {
            is ApiResult.Loading -> {
                return
            }

            is ApiResult.Success -> {
                // Collects editable education entries from the snapshot taken before the item is
                // removed; a null qualification gives an empty list.
                val list =
                    success.qualification?.educationList?.filter { it.isEditable }
                        ?: emptyList()
                // Copies the captured snapshot rather than the current state, so any change made
                // after this collector was built is replaced.
                viewModel.setState {
                    success.copy(
                        qualification = success.qualification?.copy(
                            educationList = if (list.isEmpty()) {
                                // When the snapshot has no editable entries, removes the first
                                // entry equal to item and appends one blank EducationItem.
                                success.qualification.educationList - item +
                                        QualificationContentsUiModel.EducationItem()
                            } else {
                                success.qualification.educationList - item
                            }
                        )
                    )
                }
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // Uses the base exception's message when there is one, and otherwise the
                    // localized "disconnect_interval" text.
                    result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }

}
