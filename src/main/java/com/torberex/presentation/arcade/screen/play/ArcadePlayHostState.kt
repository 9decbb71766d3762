/*
 * Holds the immutable state of the arcade play host screen as a ViewState, with defaults of not
 * loading, language id -1 and the empty view hidden.
 */
package com.torberex.presentation.arcade.screen.play

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.arcade.model.GuideParams

data class ArcadePlayHostState(
    val isLoading: Boolean = false,
    val learningLanguageId: Int = -1,
    val toolbarPoint: Int = 0,
    val empty: Empty = Empty(false),
    val visiblePointGuide: Boolean = false,
    val guideParams: GuideParams = GuideParams()
) : ViewState
