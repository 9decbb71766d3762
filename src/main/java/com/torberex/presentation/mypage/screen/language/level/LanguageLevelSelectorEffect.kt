/*
 * One-shot effects for the level selector; only update completion exists.
 */
package com.torberex.presentation.mypage.screen.language.level

import com.torberex.core.mvi.ViewEffect

sealed interface LanguageLevelSelectorEffect : ViewEffect {
    data object UpdateCompleteEffect : LanguageLevelSelectorEffect
}
