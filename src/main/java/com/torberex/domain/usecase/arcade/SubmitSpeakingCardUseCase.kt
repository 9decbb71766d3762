/*
 * Submits a recorded speaking answer. The audio path is first resolved to a file through the util
 * repository. The file is then sent with the card id and feed-card id to the arcade repository,
 * and the card entity it returns is emitted as the single value of the flow.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 스피킹 카드 제출
 */
class SubmitSpeakingCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val utilRepository: UtilRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SubmitSpeakingCardUseCase.Params, SpeakingCardEntity>(ioDispatcher) {

    /**
     * The flow is cold, so the file lookup and the submit run again on each collection, and
     * exceptions from either repository reach the collector.
     */
    override fun execute(params: Params): Flow<SpeakingCardEntity> = flow {
        val cardId = params.cardId
        // The file is resolved before submitting, so if getFile throws, submitSpeakingCard is
        // never reached.
        val audioFile = utilRepository.getFile(params.filePath)
        val feedCardId = params.feedCardId
        emit(arcadeRepository.submitSpeakingCard(cardId, audioFile, feedCardId))
    }

    data class Params(val cardId: Int, val filePath: String, val feedCardId: Long)
}
