/*
 * Submits a main card in the STT QC play mode to the arcade repository and emits the play entity
 * it returns as a one-value flow.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * STT Play 카드 제출
 */
class SubmitSttQcMainCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SubmitSttQcMainCardUseCase.Params, SttQcPlayEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<SttQcPlayEntity> = flow {
        // The five params are passed by position, so their order must match the parameter order of
        // submitSttQcMainCard.
        emit(arcadeRepository.submitSttQcMainCard(
            params.cardId,
            params.edits,
            params.reportReasonId,
            params.purposeId,
            params.feedCardId
        ))
    }

    /**
     * edits, reportReasonId and purposeId default to null, so callers can leave out the ones that
     * do not apply. cardId is a String here, while the speaking card use case takes an Int.
     */
    data class Params(
        val cardId: String,
        val edits: List<String>? = null,
        val reportReasonId: Int? = null,
        val purposeId: Int? = null,
        val feedCardId: Long
    )
}
