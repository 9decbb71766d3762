/*
 * Drives the events screen by exposing a paged list of voice events, mapped from domain models to
 * UI models, and by turning an event-selected intent into a navigation effect. The list flows
 * separately from the state, which starts as Loading.
 */
package com.torberex.presentation.event.screen.events

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.event.GetVoiceEventListUseCase
import com.torberex.presentation.event.model.VoiceEvent
import com.torberex.presentation.event.model.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class EventsViewModel @Inject constructor(
    getVoiceEventListUseCase: GetVoiceEventListUseCase
) : MVIViewModel<EventsIntent, EventsState, EventsEffect>() {

    /**
     * The use case is called once with null when the view model is built; cachedIn keeps loaded
     * pages in viewModelScope, so collecting again after a configuration change reuses them.
     */
    val voiceEvents: Flow<PagingData<VoiceEvent>> = getVoiceEventListUseCase(null).mapLatest { pagingData ->
        pagingData.map { voiceEventDomainModel ->
            voiceEventDomainModel.toUiModel()
        }
    }.cachedIn(viewModelScope)

    override fun createInitialState(): EventsState.Loading {
        return EventsState.Loading
    }

    override suspend fun processIntent(intent: EventsIntent) {
        when (intent) {
            is EventsIntent.EventSelected -> navigateToEventDetail(intent.event)
        }
    }

    private fun navigateToEventDetail(voiceEvent: VoiceEvent) {
        setEffect { EventsEffect.NavigateToEventDetail(voiceEvent) }
    }
}
