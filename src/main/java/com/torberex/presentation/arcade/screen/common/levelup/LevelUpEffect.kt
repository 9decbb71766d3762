/*
 * Sealed ViewEffect type for one-off events of the level-up screen.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import com.torberex.core.mvi.ViewEffect

sealed interface LevelUpEffect : ViewEffect
