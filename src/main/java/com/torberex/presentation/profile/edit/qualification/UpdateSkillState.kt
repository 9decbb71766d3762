/*
 * Reducer that puts a new skill text on the qualification.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationUiModel

private class UpdateSkillState(
    private val success: EditQualificationState.Success,
    private val model: QualificationUiModel,
    private val skill: String
): (EditQualificationState) -> EditQualificationState {
    override fun invoke(state: EditQualificationState): EditQualificationState {
        // Only the skill changes, and every other field of the success state and the qualification
        // stays as captured.
        return success.copy(
            qualification = model.copy(skill = skill)
        )
    }
}
