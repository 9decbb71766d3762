/*
 * Intents for the scoreboard; the fragment sends Setup from initView.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.core.mvi.ViewIntent

sealed interface ArcadeScoreboardIntent : ViewIntent {

    data object Setup : ArcadeScoreboardIntent
}
