/*
 * Reducer that sets the chosen work type inside the qualification's works section.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.WorkTypeEntity
import com.torberex.presentation.profile.model.QualificationUiModel

private class UpdateWorkTypeState(
    private val success: EditQualificationState.Success,
    private val model: QualificationUiModel,
    private val workTypeEntity: WorkTypeEntity
): (EditQualificationState) -> EditQualificationState {
    override fun invoke(state: EditQualificationState): EditQualificationState {
        // The nested copy changes only workType, so capacity and the other works fields stay as
        // they were in the model, and the rest of the success state is kept.
        return success.copy(
            qualification = model.copy(
                works = model.works.copy(
                    workType = workTypeEntity
                )
            )
        )
    }
}
