/*
 * Turns language-test API calls into domain models. Each method forwards its arguments to one
 * LanguageTestApi call and passes the response to a matching mapper's mapDomain. The class keeps
 * no state, so API exceptions reach the caller unchanged.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.ApplyLanguageTestResponseMapper
import com.torberex.data.mapper.LanguageTestResponseMapper
import com.torberex.data.mapper.LanguageTestSubmitResultResponseMapper
import com.torberex.data.service.LanguageTestApi
import com.torberex.domain.model.test.ApplyLanguageTest
import com.torberex.domain.model.test.LanguageTest
import com.torberex.domain.model.test.LanguageTestAnswerResult
import com.torberex.domain.repository.LanguageTestRepository
import javax.inject.Inject

class LanguageTestRepositoryImpl @Inject constructor(
    private val languageTestApi: LanguageTestApi
) : LanguageTestRepository {

    override suspend fun applyLanguageTest(languageId: Int): ApplyLanguageTest {
        return languageTestApi.applyTest(languageId).run(ApplyLanguageTestResponseMapper::mapDomain)
    }

    override suspend fun getTestList(testId: Long): LanguageTest {
        // The named argument binds testId to the API's test_id parameter, whatever that
        // parameter's position in the API signature.
        return languageTestApi.loadTests(test_id = testId).run(LanguageTestResponseMapper::mapDomain)
    }

    override suspend fun languageTestAnswerSubmit(
        id: Long,
        questionId: Long,
        selectionId: Long
    ): LanguageTestAnswerResult {
        // Arguments go by position in id, questionId, selectionId order, so the API's parameter
        // order must match or the IDs are silently swapped.
        return languageTestApi.answerTest(
            id,
            questionId,
            selectionId
        ).run(LanguageTestSubmitResultResponseMapper::mapDomain)
    }
}
