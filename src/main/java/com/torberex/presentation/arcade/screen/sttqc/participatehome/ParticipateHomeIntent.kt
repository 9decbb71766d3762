/*
 * Intents the view model receives; the fragment also dispatches OnRefresh when tutorial-completed
 * or ban events arrive.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome

import com.torberex.core.mvi.ViewIntent

sealed interface ParticipateHomeIntent : ViewIntent {
    data object OnRefresh : ParticipateHomeIntent

    data object PullToRefresh : ParticipateHomeIntent

    data object OnClickLottie : ParticipateHomeIntent
}
