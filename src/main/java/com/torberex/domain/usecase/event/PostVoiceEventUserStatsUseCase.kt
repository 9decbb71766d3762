/*
 * Sends the given event id to the repository's postVoiceEventUserState and emits, once, the
 * VoiceEventUserStatsEntity it returns.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.model.event.VoiceEventUserStatsEntity
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostVoiceEventUserStatsUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<PostVoiceEventUserStatsUseCase.Params, VoiceEventUserStatsEntity>(ioDispatcher) {

    data class Params(val eventId: Long)

    override fun execute(params: Params): Flow<VoiceEventUserStatsEntity> = flow {
        /**
         * The request runs only when the flow is collected, and a repository failure reaches the
         * collector instead of a value.
         */
        emit(voiceEventRepository.postVoiceEventUserState(params.eventId))
    }
}
