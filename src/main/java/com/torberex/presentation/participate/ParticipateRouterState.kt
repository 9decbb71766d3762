/*
 * Loading shows the progress bar, while Intro and TimeLine each select a child screen.
 */
package com.torberex.presentation.participate

import com.torberex.core.mvi.ViewState

interface ParticipateRouterState : ViewState {
    data object Loading : ParticipateRouterState
    data object Intro : ParticipateRouterState
    data object TimeLine : ParticipateRouterState
}
