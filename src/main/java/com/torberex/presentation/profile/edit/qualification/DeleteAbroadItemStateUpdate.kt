/*
 * Produces the state after an abroad item is deleted by removing that item from the captured
 * Success snapshot's abroad list. A blank row is appended when hasInput is empty, so the screen
 * still has a row to type into.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationContentsUiModel

/**
 * [EditQualificationViewModel.deleteAbroadItem]
 */
internal class DeleteAbroadItemStateUpdate(
    private val success: EditQualificationState.Success,
    private val hasInput: List<QualificationContentsUiModel.AbroadItem>,
    private val item: QualificationContentsUiModel.AbroadItem
) : (EditQualificationState) -> EditQualificationState {

    override fun invoke(state: EditQualificationState): EditQualificationState {
        return success.copy(
            qualification = success.qualification?.copy(
                abroadList = if (hasInput.isEmpty()) {
                    success.qualification.abroadList
                        .minus(item)
                        .plus(QualificationContentsUiModel.AbroadItem())
                } else {
                    success.qualification.abroadList.minus(item)
                }
            )
        )
    }

}
