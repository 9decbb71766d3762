/*
 * Lambda that wraps an item in a ShowAbroadDeleteDialog effect; the cast throws ClassCastException
 * for any item that is not an AbroadItem.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationContentsUiModel

private val ShowAbroadDeleteDialogEffect = { item: QualificationContentsUiModel ->
    EditQualificationEffect.ShowAbroadDeleteDialog(item as QualificationContentsUiModel.AbroadItem)
}
