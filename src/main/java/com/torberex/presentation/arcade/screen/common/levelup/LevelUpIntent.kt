/*
 * Groups the intents for the level-up view model, which handles none.
 */
package com.torberex.presentation.arcade.screen.common.levelup

import com.torberex.core.mvi.ViewIntent

sealed interface LevelUpIntent : ViewIntent
