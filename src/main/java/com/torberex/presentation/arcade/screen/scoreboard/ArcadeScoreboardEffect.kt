/*
 * Sealed effect type that parameterizes the scoreboard's MVI fragment and view model.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.core.mvi.ViewEffect

sealed interface ArcadeScoreboardEffect : ViewEffect
