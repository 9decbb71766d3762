/*
 * Represents the edit-qualification screen as loading, error or success; Success derives the
 * related-field text, its color and a flat row list from an optional qualification.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.mvi.ViewState
import com.torberex.design.system.R
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import com.torberex.presentation.profile.model.QualificationUiModel
import com.torberex.presentation.profile.model.headerList
import com.torberex.presentation.profile.model.spacerList

sealed interface EditQualificationState : ViewState {

    data object Loading : EditQualificationState

    data object Error : EditQualificationState

    data class Success(
        val userId: Long,
        val qualification: QualificationUiModel?
    ) : EditQualificationState {
        /**
         * Joins related-field keys with commas; a null qualification or list yields an empty
         * string.
         */
        val relatedFieldText: String
            get() = qualification?.relatedFieldList?.joinToString(", ") { it.key } ?: ""

        /**
         * Empty text selects the tertiary color.
         */
        val relatedFieldTextColor: Int
            get() = if (relatedFieldText.isEmpty()) R.color.label_on_bg_tertiary else R.color.label_on_bg_primary

        val qualificationContentsList: List<QualificationContentsUiModel>
            get() {
                // Without a qualification there are no rows, not even headers.
                val qualification = qualification ?: return emptyList()
                // Rows run: header 0, certificates, spacer 0, header 1, abroad, spacer 1, header
                // 2, education; this needs at least three headers and two spacers.
                return buildList {
                    add(headerList[0])
                    addAll(qualification.certificateList)

                    add(spacerList[0])
                    add(headerList[1])
                    addAll(qualification.abroadList)

                    add(spacerList[1])
                    add(headerList[2])
                    addAll(qualification.educationList)
                }
            }
    }
}
