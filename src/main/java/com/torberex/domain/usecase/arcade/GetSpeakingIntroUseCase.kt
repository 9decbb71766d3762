/*
 * Wraps the repository's speaking intro in a cold flow that emits one value per collection and
 * then completes, and hands the injected dispatcher to FlowUseCase.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.IntroEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSpeakingIntroUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, IntroEntity>(ioDispatcher) {
    override fun execute(params: Unit): Flow<IntroEntity> {
        // The repository call runs again each time the flow is collected.
        return flow { emit(arcadeRepository.getSpeakingIntro()) }
    }
}
