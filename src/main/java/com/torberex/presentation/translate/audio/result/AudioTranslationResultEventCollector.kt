/*
 * Reacts to event-bus events for the result screen: sign-in, sign-out and verification refetch
 * user info and AI Plus availability, and a language change translates the recording again.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

internal class AudioTranslationResultEventCollector(
    private val viewModel: AudioTranslationResultViewModel
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        when (value) {
            // Refresh user info and AI Plus availability
            Event.UserInfo.Verified,
            Event.Auth.SignInEvent, Event.Auth.SignOutEvent -> {
                // combine waits until both flows have emitted once, then pairs the latest values;
                // collecting here suspends this emit, so later events wait until the combined flow
                // ends.
                combine(
                    viewModel.getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh)),
                    viewModel.getAiplusRequestAvailabilityByFlowUseCase(Unit)
                ) { userInfo, aiplusAvailability ->
                    Pair(userInfo, aiplusAvailability)
                }.asResult().onEach {
                    // Each result updates the loading effect before the collector handles it.
                    viewModel.showLoadingEffect(it)
                }.collect(AudioTranslationResultAiplusCollector(viewModel))
            }

            // To translate the recording
            Event.Translate.LanguageChanged -> viewModel.translateRecording()

            else -> Unit
        }
    }
}
