/*
 * Holds the related-field picker's state, either still loading or loaded with the fetched items
 * and the selected id, and derives the row models and loading flag from it.
 */
package com.torberex.presentation.request.field

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.request.RelatedFieldEntity

sealed interface RequestRelatedFieldState : ViewState {
    data class Loaded(
        val selectedId: Int,
        val items: List<RelatedFieldEntity>
    ) : RequestRelatedFieldState

    data object Loading : RequestRelatedFieldState

    /**
     * Only rows whose id equals selectedId are checked, so selectedId 3 checks the item with id 3,
     * and an id matching no item leaves every row unchecked.
     */
    val itemUiModel: List<RelatedFieldUiModel>
        get() = when (this) {
            is Loaded -> items.map { field ->
                RelatedFieldUiModel(
                    id = field.id,
                    key = field.key,
                    isChecked = field.id == selectedId
                )
            }
            Loading -> emptyList()
        }

    val isLoading: Boolean
        get() = this is Loading
}
