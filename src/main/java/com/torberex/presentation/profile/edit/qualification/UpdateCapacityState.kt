/*
 * Reducer that stores an edited capacity in the qualification's works section and keeps the other
 * works fields.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationUiModel

private class UpdateCapacityState(
    private val success: EditQualificationState.Success,
    private val model: QualificationUiModel,
    private val capacity: String
): (EditQualificationState) -> EditQualificationState {
    override fun invoke(state: EditQualificationState): EditQualificationState {
        // Text that is not a valid integer, such as "abc", gives a null capacity instead of
        // throwing, while "12" gives 12.
        return success.copy(
            qualification = model.copy(
                works = model.works.copy(
                    capacity = capacity.toIntOrNull()
                )
            )
        )
    }
}
