/*
 * Changes the arcade learning language and emits the updated arcade user entity that the
 * repository returns.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeUserEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 아케이드 학습 언어 업데이트
 */
class UpdateArcadeLearningLanguageUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, ArcadeUserEntity>(ioDispatcher) {

    /**
     * params is the raw Int language value and is passed straight through without checks. The
     * repository call runs only when the flow is collected.
     */
    override fun execute(params: Int): Flow<ArcadeUserEntity> = flow {
        emit(arcadeRepository.updateArcadeLearningLanguage(params))
    }
}
