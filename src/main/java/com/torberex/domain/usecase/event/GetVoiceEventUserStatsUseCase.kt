/*
 * Wraps a single repository call that fetches voice event user stats for an event id, exposing it
 * as a use case that returns a single-value cold Flow.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.model.event.VoiceEventUserStatsEntity
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.JvmInline
import javax.inject.Inject

class GetVoiceEventUserStatsUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetVoiceEventUserStatsUseCase.Params, VoiceEventUserStatsEntity>(ioDispatcher) {
    @JvmInline
    value class Params(val eventId: Long)
    override fun execute(params: Params): Flow<VoiceEventUserStatsEntity> {
        return flow {
            // The lookup runs anew on each collection and emits once; any failure propagates to
            // the collector.
            emit(voiceEventRepository.getVoiceEventUserStats(params.eventId))
        }
    }
}
