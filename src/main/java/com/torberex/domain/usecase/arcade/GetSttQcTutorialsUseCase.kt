/*
 * Returns the SttQc tutorial cards as one list, emitted by a cold Flow.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SttQcCardEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetSttQcTutorialsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<SttQcCardEntity>>(ioDispatcher) {

    override fun execute(params: Unit): Flow<List<SttQcCardEntity>> {
        // The whole list is emitted at once rather than card by card, so an empty list still
        // produces exactly one emission.
        return flow { emit(arcadeRepository.getSttQcTutorials()) }
    }
}
