/*
 * Lists three screen states, none holding data; the view model starts in Loading.
 */
package com.torberex.presentation.event.screen.events

import com.torberex.core.mvi.ViewState

sealed interface EventsState : ViewState {
    data object Loading : EventsState

    data object Error : EventsState

    data object Success : EventsState
}
