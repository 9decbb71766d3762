/*
 * Lists the three actions the level selector screen can send: refresh, pick a numeric level, and
 * confirm.
 */
package com.torberex.presentation.mypage.screen.language.level

import com.torberex.core.mvi.ViewIntent

sealed interface LanguageLevelSelectorIntent: ViewIntent {
    data object OnRefresh: LanguageLevelSelectorIntent
    @JvmInline
    value class LevelSelected(val level: Int): LanguageLevelSelectorIntent
    data object ConfirmClicked: LanguageLevelSelectorIntent
}
