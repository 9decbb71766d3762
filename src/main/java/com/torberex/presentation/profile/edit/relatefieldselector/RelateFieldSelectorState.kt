/*
 * States of the related-field selector: loading, error, or the loaded field list.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.profile.model.RelatedFieldUiModel

sealed interface RelateFieldSelectorState : ViewState {
    data object Loading : RelateFieldSelectorState

    data object Error : RelateFieldSelectorState

    data class Success(
        val relatedFieldList: List<RelatedFieldUiModel>
    ) : RelateFieldSelectorState {
        /**
         * Counted anew on each read; three items with two checked give 2.
         */
        val selectedSize: Int
            get() = relatedFieldList.filter { it.isChecked }.size
    }
}
