/*
 * Models the caption-selection screen as loading, error, or a loaded list with the selected id and
 * the search text.
 */
package com.torberex.presentation.arcade.screen.imagecollect.selectcaption

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.CategoryItemUiModel

sealed interface SelectCaptionState : ViewState {

    data object Loading : SelectCaptionState

    data class Success(
        val categoryItems: List<CategoryItemUiModel> = emptyList(),
        val selectedId: Int = -1,
        val searchText: String = ""
    ) : SelectCaptionState {

        /**
         * Keeps items whose trText or localText contains the search text, ignoring case; an empty
         * search returns all items, so "ab" keeps an item whose localText is "CAB".
         */
        fun getFilteredItems(): List<CategoryItemUiModel> {
            return categoryItems.filter {
                it.trText.lowercase().contains(searchText.lowercase())
                        || it.localText.lowercase().contains(searchText.lowercase())
            }.takeIf { searchText.isNotEmpty() } ?: categoryItems
        }
    }

    data object Error : SelectCaptionState
}
