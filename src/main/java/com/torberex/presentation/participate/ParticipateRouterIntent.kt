package com.torberex.presentation.participate

import com.torberex.core.mvi.ViewIntent

/**
 * Sent at creation and again on every auth event.
 */
interface ParticipateRouterIntent : ViewIntent {
    data object SetUp : ParticipateRouterIntent
}
