/*
 * Defines the row types of a qualifications list: section headers, spacers, and three entry kinds
 * for certificates, overseas stays and education. Every row exposes an id. The entry kinds share
 * one rule: an id of -1, which is also their default, marks the row as editable, and that choice
 * decides whether the submit button or the delete button is visible.
 */
package com.torberex.presentation.profile.model

import com.torberex.domain.model.Timestamp

sealed interface QualificationContentsUiModel {
    val id: Long

    data class Header(override val id: Long, val title: String) : QualificationContentsUiModel
    data class Spacer(override val id: Long) : QualificationContentsUiModel
    /**
     * Fields are var, so a row's values can change after construction while its id cannot.
     */
    data class AbroadItem(
        override val id: Long = -1L,
        var country: String = "",
        var from: Timestamp? = null,
        var to: Timestamp? = null,
    ) : QualificationContentsUiModel {
        fun isEditable() = id == -1L
        val visibleSubmitButton: Boolean get() = isEditable()
        val visibleDeleteButton: Boolean get() = !isEditable()
    }

    data class CertificateItem(
        override val id: Long = -1L,
        var name: String = "",
        var issuer: String = "",
        var grade: String = "",
    ) : QualificationContentsUiModel {
        fun isEditable() = id == -1L
        val visibleSubmitButton: Boolean get() = isEditable()
        val visibleDeleteButton: Boolean get() = !isEditable()
    }

    data class EducationItem(
        override val id: Long = -1L,
        var schoolName: String = "",
        var major: String = "",
        var minor: String = "",
    ) : QualificationContentsUiModel {
        fun isEditable() = id == -1L
        val visibleSubmitButton: Boolean get() = isEditable()
        val visibleDeleteButton: Boolean get() = !isEditable()
    }
}
