/*
 * Intro and Dashboard each show a child fragment, and Error shows the retry view.
 */
package com.torberex.presentation.arcade.screen

import com.torberex.core.mvi.ViewState

sealed interface ArcadeState : ViewState {
    data object Loading : ArcadeState
    data object Error : ArcadeState
    data object Intro: ArcadeState
    data object Dashboard: ArcadeState
}
