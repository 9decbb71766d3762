/*
 * Declares the one-shot effect that sends the user to the arcade history with the chosen filter
 * options.
 */
package com.torberex.presentation.arcade.screen.filter

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

sealed interface ArcadeHistoryFilterEffect : ViewEffect {

    @JvmInline
    value class NavigateToArcadeHistory(val options: ArcadeHistoryFilterOptions) :
        ArcadeHistoryFilterEffect
}
