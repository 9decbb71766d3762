/*
 * SetUp is the only intent the router sends to its view model.
 */
package com.torberex.presentation.participate

import com.torberex.core.mvi.ViewIntent

sealed interface ParticipateRouterIntent : ViewIntent {
    data object SetUp : ParticipateRouterIntent
}
