/*
 * Runs speech-to-text on a recorded file. Params carries the file, the language code and the
 * duration, and execute forwards all three unchanged to SttRepository.transcribe inside a cold
 * flow that emits one TranscriptionResult and completes.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.repository.SttRepository
import com.torberex.domain.usecase.FlowUseCase
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTranscribeResultUseCase @Inject constructor(
    private val sttRepository: SttRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<GetTranscribeResultUseCase.Params, TranscriptionResult>(ioDispatcher) {

    override fun execute(params: Params): Flow<TranscriptionResult> {
        // The transcribe call happens only when the flow is collected, and it runs again on each
        // new collection.
        return flow {
            emit(
                sttRepository.transcribe(
                    file = params.file,
                    languageCode = params.languageCode,
                    duration = params.duration
                )
            )
        }
    }

    data class Params(
        val file: File,
        val languageCode: String,
        val duration: Float
    )
}
