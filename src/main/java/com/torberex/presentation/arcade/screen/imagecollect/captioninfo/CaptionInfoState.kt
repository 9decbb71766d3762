/*
 * Holds the caption info screen's state; the defaults give an empty caption and category, with the
 * terms hidden and unchecked.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.ImageCaptionInfo

data class CaptionInfoState(
    val imageCaptionInfo: ImageCaptionInfo = ImageCaptionInfo(),
    val currentCategoryItem: CategoryItemUiModel = CategoryItemUiModel(),
    val isPrivacyTermsVisible: Boolean = false,
    val isTermsChecked: Boolean = false,
) : ViewState
