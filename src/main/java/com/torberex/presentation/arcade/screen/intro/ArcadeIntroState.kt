/*
 * The intro screen keeps no changing data, so its state is one object.
 */
package com.torberex.presentation.arcade.screen.intro

import com.torberex.core.mvi.ViewState

data object ArcadeIntroState : ViewState
