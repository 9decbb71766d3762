/*
 * One-off effects for the tutorial-end screen; its single case carries the feed card id for play.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import com.torberex.core.mvi.ViewEffect

sealed interface TutorialEndEffect : ViewEffect {
    @JvmInline
    value class NavigateToSttQcPlay(val feedCardId: Long) : TutorialEndEffect
}
