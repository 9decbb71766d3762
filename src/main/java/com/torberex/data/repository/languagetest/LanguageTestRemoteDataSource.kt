/*
 * Declares the remote calls for language tests: applying by language id, loading a test by id, and
 * answering one question. Each returns a domain entity, so implementations convert the raw
 * responses.
 */
package com.torberex.data.repository.languagetest

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.LanguageTestAnswerResultEntity
import com.torberex.domain.model.test.LanguageTestEntity

interface LanguageTestRemoteDataSource {

    suspend fun applyLanguageTest(languageId: Int): ApplyLanguageTestEntity

    suspend fun getTestList(testId: Long): LanguageTestEntity

    suspend fun submitLanguageTestAnswer(id: Long, questionId: Long, selectionId: Long): LanguageTestAnswerResultEntity
}
