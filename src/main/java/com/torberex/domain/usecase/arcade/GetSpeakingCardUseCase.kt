/*
 * Exposes a speaking-card lookup by Long id as a cold flow that emits the repository result once.
 * The dispatcher goes only to the FlowUseCase base.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSpeakingCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, SpeakingCardEntity>(ioDispatcher) {

    override fun execute(params: Long): Flow<SpeakingCardEntity> {
        // Collecting this flow twice triggers two separate repository calls.
        return flow { emit(arcadeRepository.getSpeakingCard(params)) }
    }
}
