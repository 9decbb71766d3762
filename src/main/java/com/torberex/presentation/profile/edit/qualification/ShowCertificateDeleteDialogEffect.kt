/*
 * Lambda that wraps an item in a ShowCertificateDeleteDialog effect; the cast throws
 * ClassCastException for any item that is not a CertificateItem.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.presentation.profile.model.QualificationContentsUiModel

private val ShowCertificateDeleteDialogEffect = { item: QualificationContentsUiModel ->
    EditQualificationEffect.ShowCertificateDeleteDialog(item as QualificationContentsUiModel.CertificateItem)
}
