package com.torberex.data.repository.languagetest.remote

import com.torberex.data.model.remote.toDomain
import com.torberex.data.repository.languagetest.LanguageTestRemoteDataSource
import com.torberex.data.service.LanguageTestApi
import com.torberex.domain.model.test.ApplyLanguageTestEntity
import com.torberex.domain.model.test.LanguageTestAnswerResultEntity
import com.torberex.domain.model.test.LanguageTestEntity
import javax.inject.Inject

class LanguageTestRemoteDataSourceImpl @Inject constructor(
    private val languageTestApi: LanguageTestApi
) : LanguageTestRemoteDataSource {

    override suspend fun applyLanguageTest(languageId: Int): ApplyLanguageTestEntity {
        return languageTestApi.applyTest(languageId).toDomain()
    }

    override suspend fun getTestList(testId: Long): LanguageTestEntity {
        return languageTestApi.loadTests(testId).toDomain()
    }

    override suspend fun submitLanguageTestAnswer(
        id: Long,
        questionId: Long,
        selectionId: Long
    ): LanguageTestAnswerResultEntity {
        // The three Long ids go to answerTest in the same positional order they arrive, so the
        // compiler cannot flag a mix-up between them.
        return languageTestApi.answerTest(id, questionId, selectionId).toDomain()
    }
}
