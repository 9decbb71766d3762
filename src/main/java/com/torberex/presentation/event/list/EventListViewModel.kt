/*
 * When Init arrives, this view model fetches the voice event list with a null argument and moves
 * the state from Initial to Loaded with the response items. An OpenDetail intent, or a direct
 * call, finds the loaded event with the given id and sends a navigation effect carrying it.
 */
package com.torberex.presentation.event.list

import result.Result
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.event.GetVoiceEventListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventListViewModel @Inject constructor(
    private val getVoiceEventListUseCase: GetVoiceEventListUseCase
) : MVIViewModel<EventListIntent, EventListState, EventListEffect>() {
    override fun createInitialState(): EventListState.Initial {
        return EventListState.Initial
    }

    fun navigateToEventDetail(eventId: Long) {
        // Outside Loaded, the request is dropped, so an OpenDetail that arrives before loading
        // finishes does nothing.
        when (val state = uiState().value) {
            is EventListState.Loaded -> {
                // If no event has this id, first throws NoSuchElementException. For example,
                // loaded ids 3 and 7 with eventId 5 throw.
                val event = state.events.first { it.eventId == eventId }
                sendEffect { EventListEffect.NavigateToDetail(event) }
            }
            else -> Unit
        }
    }

    override suspend fun handleIntent(intent: EventListIntent) {
        when (intent) {
            EventListIntent.Init -> setUp()
            is EventListIntent.OpenDetail -> navigateToEventDetail(intent.eventId)
        }
    }

    private suspend fun setUp() {
        // A failed fetch rethrows its exception and leaves the state as it was.
        when (val result = getVoiceEventListUseCase(null)) {
            is Result.Success -> {
                val response = result.value
                setState { EventListState.Loaded(response.items) }
            }

            is Result.Failure<*> -> throw result.exception
        }
    }
}
