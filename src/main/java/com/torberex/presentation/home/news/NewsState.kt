/*
 * Screen state for the news popup: its items and not-show date, which default to an empty list and
 * -1.
 */
package com.torberex.presentation.home.news

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.home.model.PopupItemUiModel

data class NewsState(
    val popupItemList: List<PopupItemUiModel> = emptyList(),
    val notShownDate: Int = -1,
) : ViewState
