/*
 * The screen is in exactly one of three states: Loading, Error with no details attached, or
 * Success holding the list of GuideInfo entries.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.imagecollect.GuideInfo

sealed interface ImageCollectTabsState : ViewState {

    data object Loading : ImageCollectTabsState

    data class Success(
        val guideUrlList: List<GuideInfo>,
    ) : ImageCollectTabsState

    data object Error : ImageCollectTabsState
}
