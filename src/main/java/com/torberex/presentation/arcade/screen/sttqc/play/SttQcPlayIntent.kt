/*
 * Lists the events the play screen can emit as ViewIntent values: media player preparation and
 * progress, playback completion, clicks on submit, edit, refresh, feedback and purpose items, and
 * edited target texts. Because the interface is sealed, a when over it can cover every case.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.core.mvi.ViewIntent

sealed interface SttQcPlayIntent : ViewIntent {
    @JvmInline
    value class OnPreparedMediaPlayer(val duration: Float) : SttQcPlayIntent

    @JvmInline
    value class OnChangeCurrentPosition(val currentPosition: Float) : SttQcPlayIntent

    /**
     * Intents that carry no payload are data objects, so one shared instance serves every
     * emission.
     */
    data object OnClickSoundPlayer : SttQcPlayIntent

    data object OnPlayedDone : SttQcPlayIntent

    data object OnClickSubmit : SttQcPlayIntent

    data object OnClickEdit : SttQcPlayIntent

    @JvmInline
    value class OnClickFeedbackItem(val isCorrect: Boolean) : SttQcPlayIntent

    data object OnClickRefresh : SttQcPlayIntent

    @JvmInline
    value class OnChangeReportIndex(val reportIndex: Int) : SttQcPlayIntent

    data object OnCancelFeedback : SttQcPlayIntent

    @JvmInline
    value class OnEditTargetTexts(val targets: List<String>) : SttQcPlayIntent

    @JvmInline
    value class OnClickPurposeItem(val selectedIndex: Int) : SttQcPlayIntent
}
