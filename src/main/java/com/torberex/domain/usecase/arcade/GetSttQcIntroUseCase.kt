/*
 * Exposes the STT QC intro as a flow. Each time the flow is collected, the repository is called
 * once and its single result is emitted.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.IntroEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSttQcIntroUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, IntroEntity>(ioDispatcher){

    override fun execute(params: Unit): Flow<IntroEntity> = flow {
        emit(arcadeRepository.getSttQcIntro())
    }
}
