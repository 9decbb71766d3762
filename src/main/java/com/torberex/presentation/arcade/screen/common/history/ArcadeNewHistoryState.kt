package com.torberex.presentation.arcade.screen.common.history

import com.torberex.core.mvi.ViewState

/**
 * The state has no fields, so the screen's view state carries no data.
 */
data object ArcadeNewHistoryState : ViewState
