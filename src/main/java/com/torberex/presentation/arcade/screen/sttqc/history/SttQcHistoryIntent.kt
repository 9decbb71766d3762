/*
 * Lists the actions the history screen can send its view model: a feedback-reason click, a new
 * participation date or a new filter.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import com.torberex.core.mvi.ViewIntent

sealed interface SttQcHistoryIntent : ViewIntent {

    data object OnClickFeedbackReason : SttQcHistoryIntent {}

    @JvmInline
    value class OnChangeParticipateDate(val date: Long) : SttQcHistoryIntent

    @JvmInline
    value class OnChangeFilter(val filter: String) : SttQcHistoryIntent

}
