/*
 * One-off effects the qualification editor emits for the screen to act on: leaving, reporting a
 * finished update, opening the related-field selector with a list of fields, or asking to confirm
 * deletion of a single certificate, education or abroad item.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import com.torberex.presentation.profile.model.RelatedFieldUiModel

sealed interface EditQualificationEffect : ViewEffect {
    data object NavigateBack : EditQualificationEffect
    data object UpdateQualificationComplete : EditQualificationEffect
    @JvmInline
    value class NavigateToRelateFieldSelector(val value: List<RelatedFieldUiModel>) : EditQualificationEffect
    /**
     * Each delete-dialog effect is typed to its own section's item, so one dialog kind cannot be
     * handed another section's item.
     */
    @JvmInline
    value class ShowCertificateDeleteDialog(val value: QualificationContentsUiModel.CertificateItem) : EditQualificationEffect
    @JvmInline
    value class ShowEducationDeleteDialog(val value: QualificationContentsUiModel.EducationItem) : EditQualificationEffect
    @JvmInline
    value class ShowAbroadDeleteDialog(val value: QualificationContentsUiModel.AbroadItem) : EditQualificationEffect
}
