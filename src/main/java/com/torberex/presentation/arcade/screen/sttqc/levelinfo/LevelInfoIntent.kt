/*
 * User actions the level-info screen can send: a refresh tap, or a newly selected level number.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

import com.torberex.core.mvi.ViewIntent

internal sealed interface LevelInfoIntent : ViewIntent {
    data object OnClickRefresh : LevelInfoIntent

    @JvmInline
    value class OnChangeSelectedLevel(val level: Int) : LevelInfoIntent
}
