/*
 * Sends transcription text for a request to the lite repository and hands back the
 * AudioTranscriptionEntity it returns, with the dispatcher passed to the CoroutineUseCase base.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.lite.AudioTranscriptionEntity
import com.torberex.domain.repository.LiteRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SubmitAudioTranscriptionUseCase @Inject constructor(
    private val liteRepository: LiteRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitAudioTranscriptionUseCase.Params, AudioTranscriptionEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): AudioTranscriptionEntity {
        // The transcription is forwarded as given, so an empty string is not rejected at this
        // layer.
        return liteRepository.submitAudioTranscription(params.requestId, params.transcription)
    }

    data class Params(
        val requestId: Long,
        val transcription: String
    )
}
