/*
 * Submits one answer to a language test as a one-value cold flow. The repository call runs only
 * when the flow is collected, and again on each later collection. The dispatcher goes to the
 * FlowUseCase base class.
 */
package com.torberex.domain.usecase.test

import com.torberex.domain.model.test.LanguageTestAnswerResultEntity
import com.torberex.domain.repository.LanguageTestRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AnswerLanguageTestUseCase @Inject constructor(
    private val languageTestRepository: LanguageTestRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<AnswerLanguageTestUseCase.Params, LanguageTestAnswerResultEntity>(ioDispatcher) {

    /**
     * The three ids go unchanged to submitLanguageTestAnswer in this order: id, questionId,
     * selectionId.
     */
    data class Params(val id: Long, val questionId: Long, val selectionId: Long)

    override fun execute(params: Params): Flow<LanguageTestAnswerResultEntity> = flow {
        emit(languageTestRepository.submitLanguageTestAnswer(params.id, params.questionId, params.selectionId))
    }
}
