/*
 * Actions the level info screen can send: selecting a level number or requesting a reload.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo

import com.torberex.core.mvi.ViewIntent

sealed interface LevelInfoIntent : ViewIntent {
    @JvmInline
    value class OnChangeSelectedLevel(val level: Int) : LevelInfoIntent
    data object OnClickRefresh : LevelInfoIntent
}
