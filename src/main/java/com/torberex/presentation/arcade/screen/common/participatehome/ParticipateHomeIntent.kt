/*
 * Declares a closed set of argument-free user actions, each sent as a view intent.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.core.mvi.ViewIntent

/**
 * Sealed, so a when over these intents can be exhaustive without an else branch.
 */
sealed interface ParticipateHomeIntent : ViewIntent {
    data object OnClickParticipate : ParticipateHomeIntent
    data object OnClickLottie : ParticipateHomeIntent
    data object OnRefresh : ParticipateHomeIntent
    data object PullToRefresh : ParticipateHomeIntent
}
