/*
 * Wraps a single repository call that assigns a voice event to a device, exposing it as a use case
 * that returns a cold Flow.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The dispatcher is passed unchanged to FlowUseCase; this class does not use it directly.
 */
class AssignEventUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<AssignEventUseCase.Params, VoiceEventOriginEntity>(ioDispatcher) {
    data class Params(val eventId: Long, val deviceId: String)
    override fun execute(params: Params): Flow<VoiceEventOriginEntity> {
        return flow {
            // The repository call runs each time the flow is collected and emits exactly one
            // value; any exception it throws reaches the collector.
            emit(voiceEventRepository.assignEvent(params.eventId, params.deviceId))
        }
    }
}
