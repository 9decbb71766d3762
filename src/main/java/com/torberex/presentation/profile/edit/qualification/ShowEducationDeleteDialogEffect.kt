/*
 * Lambda that wraps an item in a ShowEducationDeleteDialog effect; the cast throws
 * ClassCastException for any item that is not an EducationItem.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationContentsUiModel

private val ShowEducationDeleteDialogEffect = { item: QualificationContentsUiModel ->
    EditQualificationEffect.ShowEducationDeleteDialog(item as QualificationContentsUiModel.EducationItem)
}
