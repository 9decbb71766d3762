/*
 * Defines the closed set of user actions that the qualification-editing screen sends, each
 * carrying at most one value.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.user.WorkTypeEntity
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import com.torberex.presentation.profile.model.RelatedFieldUiModel

/**
 * Being sealed, this type has only these nested subtypes, so a when over it needs no else branch.
 */
sealed interface EditQualificationIntent : ViewIntent {
    data object OnRefresh : EditQualificationIntent
    data object PopBackClicked : EditQualificationIntent

    /**
     * Each value class wraps exactly one property and is boxed whenever it is handled as this
     * interface type.
     */
    @JvmInline
    value class AddClicked(val value: QualificationContentsUiModel) : EditQualificationIntent

    @JvmInline
    value class DeleteClicked(val value: QualificationContentsUiModel) : EditQualificationIntent

    /**
     * DeleteClicked accepts any qualification item, but each confirmed variant accepts only one
     * item subtype.
     */
    @JvmInline
    value class EducationDeleteConfirmed(
        val value: QualificationContentsUiModel.EducationItem,
    ) : EditQualificationIntent

    @JvmInline
    value class CertificateDeleteConfirmed(
        val value: QualificationContentsUiModel.CertificateItem,
    ) : EditQualificationIntent

    @JvmInline
    value class AbroadDeleteConfirmed(
        val value: QualificationContentsUiModel.AbroadItem,
    ) : EditQualificationIntent

    @JvmInline
    value class WorkTypeChanged(val value: WorkTypeEntity) : EditQualificationIntent

    /**
     * The capacity arrives as unparsed text.
     */
    @JvmInline
    value class CapacityChanged(val value: String) : EditQualificationIntent

    data object EditRelatedFieldClicked : EditQualificationIntent

    /**
     * Carries a whole list of related fields rather than one change.
     */
    @JvmInline
    value class RelateFieldChanged(val value: List<RelatedFieldUiModel>) :
        EditQualificationIntent

    @JvmInline
    value class SkillChanged(val value: String) : EditQualificationIntent
}
