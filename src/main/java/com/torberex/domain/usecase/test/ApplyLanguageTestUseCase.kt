/*
 * Sends a request to apply for a language test as a cold flow that emits the repository's single
 * result.
 */
package com.torberex.domain.usecase.test

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.repository.LanguageTestRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ApplyLanguageTestUseCase @Inject constructor(
    private val languageTestRepository: LanguageTestRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, ApplyLanguageTestEntity>(ioDispatcher) {

    /**
     * The Int goes to applyLanguageTest unchanged. If that call throws, the exception ends the
     * flow before anything is emitted.
     */
    override fun execute(params: Int): Flow<ApplyLanguageTestEntity> = flow {
        emit(languageTestRepository.applyLanguageTest(params))
    }
}
