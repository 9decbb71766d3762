/*
 * Wraps the repository's speaking present popup data in a flow that fetches and emits it once per
 * collection.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SpeakingCardPopupEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSpeakingPresentUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, SpeakingCardPopupEntity>(ioDispatcher) {

    /**
     * Nothing is fetched when execute returns; the repository call runs only when the flow is
     * collected, and repeats on every new collection.
     */
    override fun execute(params: Unit): Flow<SpeakingCardPopupEntity> = flow {
        emit(arcadeRepository.getSpeakingPresent())
    }

}
