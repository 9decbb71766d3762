/*
 * Sealed ViewEffect type that groups the one-off effects of the level info screen.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import com.torberex.core.mvi.ViewEffect

sealed interface LevelInfoEffect : ViewEffect
