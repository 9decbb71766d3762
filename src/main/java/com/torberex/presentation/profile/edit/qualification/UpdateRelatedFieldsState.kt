/*
 * Reducer that replaces the qualification's related fields with a chosen list and keeps every
 * other qualification field.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationUiModel
import com.torberex.presentation.profile.model.RelatedFieldUiModel

private class UpdateRelatedFieldsState(
    private val success: EditQualificationState.Success,
    private val model: QualificationUiModel,
    private val list: List<RelatedFieldUiModel>
): (EditQualificationState) -> EditQualificationState {
    override fun invoke(state: EditQualificationState): EditQualificationState {
        // Each entry is rebuilt from its id and key alone, so the true flag that the selector
        // effect sets is not carried over.
        return success.copy(
            qualification = model.copy(
                relatedFieldList = list.map { RelatedFieldUiModel(it.id, it.key) }
            )
        )
    }
}
