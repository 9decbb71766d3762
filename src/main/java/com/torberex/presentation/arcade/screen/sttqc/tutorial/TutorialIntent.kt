/*
 * Lists the events the tutorial screen sends as ViewIntents, covering both taps and media player
 * progress. Events without data are data objects, so they compare by type alone. Events with one
 * value are inline value classes wrapping that value.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import com.torberex.core.mvi.ViewIntent

interface TutorialIntent : ViewIntent {
    data object OnClickSoundplayer : TutorialIntent

    @JvmInline
    value class OnChangeReportIndex(val reportIndex: Int) : TutorialIntent

    @JvmInline
    value class OnClickPurposeItem(val selectedIndex: Int) : TutorialIntent

    @JvmInline
    value class OnClickFeedbackItem(val isCorrect: Boolean) : TutorialIntent

    @JvmInline
    value class OnEditTargetTexts(val targets: List<String>) : TutorialIntent

    @JvmInline
    value class OnClickWrongAction(val message: String) : TutorialIntent

    data object OnClickTutorialDone : TutorialIntent
    data object OnClickRefresh : TutorialIntent
    data object OnClickEdit : TutorialIntent

    /**
     * The duration and the position reported below are both carried as Float values.
     */
    @JvmInline
    value class OnPreparedMediaPlayer(val duration: Float) : TutorialIntent
    data object OnPlayedDone : TutorialIntent

    @JvmInline
    value class OnChangeCurrentPosition(val currentPosition: Float) : TutorialIntent

}
