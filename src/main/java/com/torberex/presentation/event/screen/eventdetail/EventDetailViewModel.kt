/*
 * Drives an event detail screen: it reads a VoiceEvent from saved state, loads the user's stats
 * for that event only once the user has joined, and publishes Loading, Success or Error states.
 * Each emission of getLoadDataSignal restarts the load, and init turns every result into screen
 * state. Participation first posts stats if the user has not joined yet, then asks for an
 * assignment, and that result becomes a navigation effect or a dialog effect. All intents act only
 * while the state is Success, and the saved VoiceEvent is the shared record of whether the user
 * has joined.
 */
package com.torberex.presentation.event.screen.eventdetail

import com.torberex.presentation.common.di.DeviceId
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.event.AssignEventUseCase
import com.torberex.domain.usecase.event.GetVoiceEventUserStatsUseCase
import com.torberex.domain.usecase.event.PostVoiceEventUserStatsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.model.VoiceEvent
import com.torberex.presentation.event.model.VoiceEventUserStats
import com.torberex.presentation.event.model.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getVoiceEventUserStatsUseCase: GetVoiceEventUserStatsUseCase,
    private val postVoiceEventUserStatsUseCase: PostVoiceEventUserStatsUseCase,
    private val assignEventUseCase: AssignEventUseCase,
    @DeviceId private val deviceId: String
) : MVIViewModel<EventDetailIntent, EventDetailState, EventDetailEffect>() {

    /**
     * transformLatest cancels an unfinished load when a new signal arrives, so only the newest
     * result reaches the state.
     */
    private val eventDetailInfoResult = getLoadDataSignal()
        .transformLatest {
            // isJoined is read from saved state on every signal, so a change made by
            // invalidateVoiceEvent takes effect on the next load.
            val result = if (getVoiceEventItem().isJoined) {
                getVoiceEventUserStatsUseCase(GetVoiceEventUserStatsUseCase.Params(eventId = getVoiceEventItem().eventId)).asResult()
            } else {
                // A user who has not joined needs no stats, so this yields Success with null data
                // and the screen still shows the event.
                flowOf(ApiResult.Success(null))
            }
            emitAll(result)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            eventDetailInfoResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> {
                            EventDetailState.Loading
                        }
                        is ApiResult.Success -> {
                            // The event is re-read from saved state rather than kept from the old
                            // state, so a joined flag set by invalidateVoiceEvent shows up here.
                            EventDetailState.Success(
                                voiceEventUserStats = result.data?.toUiModel(),
                                voiceEvent = getVoiceEventItem()
                            )
                        }
                        is ApiResult.Error -> {
                            EventDetailState.Error
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getVoiceEventItem() = checkNotNull(savedStateHandle[KEY_VOICE_EVENT]) as VoiceEvent

    override fun createInitialState() = EventDetailState.Loading

    override suspend fun processIntent(intent: EventDetailIntent) {
        when(intent) {
            EventDetailIntent.OnClickVoiceEventParticipation -> voiceEventParticipationClicked()
            EventDetailIntent.OnRefresh -> onRefresh()
            EventDetailIntent.OnInvalidate -> invalidateVoiceEvent()
        }
    }

    /**
     * Marks the saved event as joined and reloads, so the stats query runs and the state gains the
     * user's stats.
     */
    private fun invalidateVoiceEvent() {
        val oldState = state.value
        if (oldState !is EventDetailState.Success) return

        if (!oldState.voiceEvent.isJoined) {
            savedStateHandle[KEY_VOICE_EVENT] = getVoiceEventItem().copy(
                isJoined = true
            )
        }
        onRefresh()
    }

    private fun voiceEventParticipationClicked() {
        val oldState = state.value
        if (oldState !is EventDetailState.Success) return

        viewModelScope.launch {
            // A user who has not joined is registered by posting stats, and the returned stats are
            // used. A joined user reuses the stats already loaded, and nothing happens if they are
            // null.
            if (oldState.voiceEvent.isJoined.not()) {
                postVoiceEventUserStatsUseCase(PostVoiceEventUserStatsUseCase.Params(eventId = oldState.voiceEvent.eventId)).asResult()
                    .collect { result ->
                        if (result is ApiResult.Loading) return@collect

                        if (result is ApiResult.Success) {
                            navigateToNextIn(result.data.toUiModel())
                        } else if (result is ApiResult.Error) {
                            setToastEffect {
                                // Falls back to a localized text when the error carries no message
                                // of its own.
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            }
                        }
                    }
            } else {
                oldState.voiceEventUserStats?.let { navigateToNextIn(it) }
            }
        }
    }

    private fun navigateToNextIn(voiceEventUserStats: VoiceEventUserStats) {
        // Starts its own coroutine, so the assign call runs apart from the post call that led
        // here.
        viewModelScope.launch {
            assignEventUseCase(AssignEventUseCase.Params(deviceId = deviceId, eventId = getVoiceEventItem().eventId)).asResult()
                .onEach { result ->
                    setLoadingEffect {
                        result is ApiResult.Loading
                    }
                }
                .collect { result ->
                    val currentState = state.value
                    // If the screen has left Success in the meantime, the result is dropped,
                    // though the indicator was already turned off.
                    if (currentState !is EventDetailState.Success) return@collect

                    if (result is ApiResult.Loading) return@collect

                    if (result is ApiResult.Success) {
                        val voiceEventOrigin = result.data.toUiModel()

                        setEffect {
                            // An origin id of -1 means no card is left to play
                            if (voiceEventOrigin.originInfo.originId == -1) {
                                EventDetailEffect.ShowNoMoreCardDialog
                            } else {
                                EventDetailEffect.NavigateToEventPlay(
                                    eventOrigin = voiceEventOrigin,
                                    requirement = voiceEventUserStats.requirement
                                )
                            }
                        }
                    } else if (result is ApiResult.Error) {
                        setEffect {
                            val errorMessage = result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                            // An assign failure opens a dialog, while a failed stats post only
                            // shows a toast.
                            EventDetailEffect.ShowCannotParticipateDialog(errorMessage)
                        }
                    }
                }
        }
    }

    companion object {
        private const val KEY_VOICE_EVENT = "voice_event"
    }
}
