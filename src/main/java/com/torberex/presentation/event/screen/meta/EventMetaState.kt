/*
 * Screen states: loading, error, or loaded user meta data with a terms checkbox flag that starts
 * unchecked.
 */
package com.torberex.presentation.event.screen.meta

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.event.model.EventUserMetaData

sealed interface EventMetaState: ViewState {
    data object Loading: EventMetaState
    data class Success(
        val eventUserMetaData: EventUserMetaData,
        val isTermCheck: Boolean = false
    ): EventMetaState

    data object Error: EventMetaState
}
