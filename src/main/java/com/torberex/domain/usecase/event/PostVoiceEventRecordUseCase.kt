/*
 * Uploads one voice event recording through the repository and exposes the outcome as a flow.
 * Params carries the event id, origin id, device info and file path, which execute passes
 * unchanged to postVoiceEventRecord, then emits the single VoiceEventOriginEntity it returns.
 */
package com.torberex.domain.usecase.event

import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.repository.VoiceEventRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostVoiceEventRecordUseCase @Inject constructor(
    private val voiceEventRepository: VoiceEventRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<PostVoiceEventRecordUseCase.Params, VoiceEventOriginEntity>(ioDispatcher) {

    data class Params(
        val eventId: Long,
        val originId: Int,
        val deviceInfo: String,
        val filePath: String
    )

    /**
     * The flow builder is cold, so the repository is called only when the flow is collected;
     * collecting it twice posts the recording twice.
     */
    override fun execute(params: Params): Flow<VoiceEventOriginEntity> = flow {
        emit(
            voiceEventRepository.postVoiceEventRecord(
                params.eventId,
                params.originId,
                params.deviceInfo,
                params.filePath
            )
        )
    }
}
