/*
 * Represents the detail screen as one of three view states: loading, a loaded card detail with its
 * selection fields, or error.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.imagecollect.ArcadeImageCollectCardDetail
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.MediaInfo

sealed interface ImageCollectDetailState : ViewState {
    data object Loading : ImageCollectDetailState
    /**
     * Only this state carries data. Its defaults (no selected images, a default-constructed
     * CategoryItemUiModel, flag false) let it be built from the card detail alone.
     */
    data class Success(
        val imageCollectDetailInfo: ArcadeImageCollectCardDetail,
        val selectedImages: List<MediaInfo> = emptyList(),
        val currentCategoryItem: CategoryItemUiModel = CategoryItemUiModel(),
        val isCollectWithNoText: Boolean = false,
    ) : ImageCollectDetailState

    data object Error : ImageCollectDetailState
}
