/*
 * Runs the event detail screen as a state machine over EventState. A SetUp intent either shows the
 * event as not joined or, for an event already joined, loads user stats and moves straight to
 * JoinedState. JoinClicked from SetUp posts user stats, switches to JoinedState, then assigns the
 * event and navigates on success. JoinClicked from JoinedState only repeats the assign.
 * ResumeJoined reloads stats for the current JoinedState. Stats results are unwrapped with
 * getOrThrow, while assign failures become ShowError effects only when they carry a message.
 */
package com.torberex.presentation.event.detail

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.model.event.Requirements
import com.torberex.domain.model.event.VoiceEvent
import com.torberex.domain.model.event.VoiceEventOrigin
import com.torberex.domain.usecase.event.AssignEventUseCase
import com.torberex.domain.usecase.event.GetVoiceEventUserStatsUseCase
import com.torberex.domain.usecase.event.PostVoiceEventUserStatsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EventDetailViewModel @Inject constructor(
    private val getVoiceEventUserStatsUseCase: GetVoiceEventUserStatsUseCase,
    private val postVoiceEventUserStatsUseCase: PostVoiceEventUserStatsUseCase,
    private val assignEventUseCase: AssignEventUseCase
) : MVIViewModel<EventIntent, EventState, EventEffect>() {

    override val initialState: EventState
        get() = EventState.Initial

    override suspend fun handleIntent(intent: EventIntent) {
        when (intent) {
            is EventIntent.SetUp -> {
                setUp(intent.detail, intent.deviceId)
            }
            is EventIntent.JoinClicked -> joinClicked()
            is EventIntent.ResumeJoined -> setJoinedFromState()
        }
    }

    private suspend fun setUp(
        detail: VoiceEvent,
        deviceId: String
    ) {
        // An already joined event skips the SetUp state and loads its stats at once.
        if (detail.isJoined) {
            setJoined(detail, deviceId)
        } else {
            setState {
                EventState.SetUp(detail, deviceId)
            }
        }
    }

    /**
     * Both branches load stats by eventId before writing JoinedState. With a null detail it falls
     * back to the detail held by a SetUp state.
     */
    private suspend fun setJoined(detail: VoiceEvent? = null, deviceId: String) {
        if (detail != null) {
            val userStats = getVoiceEventUserStatsUseCase(GetVoiceEventUserStatsUseCase.Params(detail.eventId)).getOrThrow()

            setState {
                EventState.JoinedState(userStats, detail, deviceId)
            }
        } else {
            // Any state other than SetUp makes this return silently, with no stats call and no
            // state change.
            val detailData = (state.value as? EventState.SetUp)?.detail ?: return
            val userStats = getVoiceEventUserStatsUseCase(GetVoiceEventUserStatsUseCase.Params(detailData.eventId)).getOrThrow()

            setState {
                EventState.JoinedState(userStats, detailData, deviceId)
            }
        }
    }

    private fun navigateToEventPlay(eventOrigin: VoiceEventOrigin, requirements: Requirements) {
        sendEffect { EventEffect.NavigateToEventPlay(eventOrigin, requirements) }
    }

    /**
     * Acts only from JoinedState, reusing its detail and deviceId, so the stats are reloaded but
     * nothing is posted again.
     */
    private suspend fun setJoinedFromState() {
        (state.value as? EventState.JoinedState)?.let {
            setJoined(it.detail, it.deviceId)
        }
    }

    private suspend fun joinClicked() {
        when (state.value) {
            is EventState.SetUp -> {
                // The when already matched SetUp, and this cast only narrows the type so its
                // detail and deviceId can be read.
                val setUpState = state.value as? EventState.SetUp ?: return
                val detailData = setUpState.detail
                val userStats = postVoiceEventUserStatsUseCase(PostVoiceEventUserStatsUseCase.Params(detailData.eventId)).getOrThrow()

                // State turns to JoinedState before the assign call. If assign then fails, the
                // screen stays joined, and the next JoinClicked takes the JoinedState branch
                // instead of posting stats again.
                setState {
                    EventState.JoinedState(userStats, detailData, setUpState.deviceId)
                }

                // An error whose message is null emits no effect at all, so that failure leaves no
                // visible sign on screen.
                assignEventUseCase(AssignEventUseCase.Params(detailData.eventId, setUpState.deviceId))
                    .onCompleteSuspend(onError = { error ->
                        error.message?.let { message ->
                            sendEffect { EventEffect.ShowError(message) }
                        }
                    }) {
                        // Inside the success block, this is the VoiceEventOrigin returned by
                        // assign. It is passed on together with the requirements from the freshly
                        // posted stats.
                        navigateToEventPlay(this, userStats.requirements)
                    }
            }
            is EventState.JoinedState -> {
                (state.value as? EventState.JoinedState)?.let {
                    assignEventUseCase(AssignEventUseCase.Params(it.detail.eventId, it.deviceId))
                        .onComplete(onError = { error ->
                            error.message?.let { message ->
                                sendEffect { EventEffect.ShowError(message) }
                            }
                        }) {
                            // An originId of -1 ends the screen with Finish. Any other value
                            // navigates using the stats already held in JoinedState.
                            if (originInfo.originId == -1) {
                                sendEffect { EventEffect.Finish }
                            } else {
                                navigateToEventPlay(this, it.userStats.requirements)
                            }
                        }
                }
            }
            else -> {}
        }
    }
}
