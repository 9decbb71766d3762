/*
 * Loads language test data for a Long key as a one-value cold flow, with the dispatcher given to
 * FlowUseCase.
 */
package com.torberex.domain.usecase.test

import com.torberex.domain.model.test.LanguageTestEntity
import com.torberex.domain.repository.LanguageTestRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLanguageTestQuestionUseCase @Inject constructor(
    private val languageTestRepository: LanguageTestRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Long, LanguageTestEntity>(ioDispatcher) {

    /**
     * The Long goes to getTestList as is. The call runs anew each time the flow is collected.
     */
    override fun execute(params: Long): Flow<LanguageTestEntity> = flow {
        emit(languageTestRepository.getTestList(params))
    }
}
