/*
 * Declares the user actions the history screen can send: changing the filter, tapping the feedback
 * reason, and changing the participation date.
 */
package com.torberex.presentation.arcade.screen.common.history

import com.torberex.core.mvi.ViewIntent

interface ArcadeNewHistoryIntent : ViewIntent {
    @JvmInline
    value class OnChangeFilter(val filter: String): ArcadeNewHistoryIntent

    data object OnClickFeedbackReason: ArcadeNewHistoryIntent

    @JvmInline
    value class OnChangeParticipateDate(val date: Long) : ArcadeNewHistoryIntent
}
