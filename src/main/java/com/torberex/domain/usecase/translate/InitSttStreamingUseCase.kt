/*
 * Starts STT streaming for the given string and hands back the repository's flow of transcriptions
 * unchanged.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.stt.Transcription
import com.torberex.domain.repository.SttRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class InitSttStreamingUseCase @Inject constructor(
    private val sttRepository: SttRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, Transcription>(ioDispatcher) {

    /**
     * No flow builder wraps this call, so initSttStreaming runs as soon as execute is invoked, not
     * later on collection.
     */
    override fun execute(params: String): Flow<Transcription> {
        return sttRepository.initSttStreaming(params)
    }
}
