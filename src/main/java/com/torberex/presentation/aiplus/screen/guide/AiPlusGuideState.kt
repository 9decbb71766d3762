/*
 * The screen has a single state, Loaded, a data object with no fields.
 */
package com.torberex.presentation.aiplus.screen.guide

import com.torberex.core.mvi.ViewState

sealed interface AiPlusGuideState : ViewState {
    data object Loaded : AiPlusGuideState
}
