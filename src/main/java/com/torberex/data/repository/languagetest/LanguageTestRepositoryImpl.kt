/*
 * Implements the domain LanguageTestRepository by passing each call unchanged to the injected
 * LanguageTestRemoteDataSource and returning its result as is. Nothing is cached, retried or
 * caught here, so any exception from the data source reaches the caller directly.
 */
package com.torberex.data.repository.languagetest

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.LanguageTestAnswerResultEntity
import com.torberex.domain.model.test.LanguageTestEntity
import com.torberex.domain.repository.LanguageTestRepository
import javax.inject.Inject

class LanguageTestRepositoryImpl @Inject constructor(
    private val remoteDataSource: LanguageTestRemoteDataSource
) : LanguageTestRepository {

    override suspend fun applyLanguageTest(languageId: Int): ApplyLanguageTestEntity {
        return remoteDataSource.applyLanguageTest(languageId)
    }

    override suspend fun getTestList(testId: Long): LanguageTestEntity {
        return remoteDataSource.getTestList(testId)
    }

    override suspend fun submitLanguageTestAnswer(
        id: Long,
        questionId: Long,
        selectionId: Long
    ): LanguageTestAnswerResultEntity {
        // id, questionId and selectionId are all Long, so a swapped pair would still compile; they
        // must stay in the data source's order.
        return remoteDataSource.submitLanguageTestAnswer(id, questionId, selectionId)
    }
}
