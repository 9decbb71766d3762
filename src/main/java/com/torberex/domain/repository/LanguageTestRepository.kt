/*
 * Declares the language test flow. Applying for a language returns a test, getTestList loads that
 * test by its id, and submitLanguageTestAnswer sends one selected answer for a question.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.LanguageTestAnswerResultEntity
import com.torberex.domain.model.test.LanguageTestEntity

interface LanguageTestRepository {
    suspend fun applyLanguageTest(languageId: Int): ApplyLanguageTestEntity
    suspend fun getTestList(testId: Long): LanguageTestEntity
    suspend fun submitLanguageTestAnswer(
        id: Long,
        questionId: Long,
        selectionId: Long
    ): LanguageTestAnswerResultEntity
}
