/*
 * Builds the post-delete state from the captured snapshot rather than the passed state, dropping
 * the first row equal to the item.
 */
package com.torberex.presentation.profile.edit.experience

class DeleteExperienceStateUpdate(
    private val success: EditExperienceState.Success,
    private val hasInput: List<ExperienceUiModel>,
    private val item: ExperienceUiModel
) : (EditExperienceState) -> EditExperienceState {
    override fun invoke(state: EditExperienceState): EditExperienceState {
        return success.copy(
            experienceList = if (hasInput.isEmpty()) {
                // With no editable rows, [A, B] minus A becomes [B, blank].
                success.experienceList - item + ExperienceUiModel()
            } else {
                success.experienceList - item
            }
        )
    }
}
