/*
 * One-shot home screen event that shows the news popup with the given items.
 */
package com.torberex.presentation.home

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.home.model.PopupItemUiModel

sealed interface HomeEffect : ViewEffect {
    @JvmInline
    value class ShowNewsPopup(val value: List<PopupItemUiModel>) : HomeEffect
}
