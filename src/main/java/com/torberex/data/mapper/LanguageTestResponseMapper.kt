/*
 * Top of the language-test mapping: the test's status becomes state via mapToTestState, and each
 * question is mapped, in order, by LanguageTestQuestionResponseMapper.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.LanguageTestResponse
import com.torberex.domain.model.test.LanguageTest

object LanguageTestResponseMapper : Mapper<LanguageTestResponse, LanguageTest> {

    override fun mapDomain(input: LanguageTestResponse): LanguageTest {
        return LanguageTest(
            id = input.id,
            state = mapToTestState(input.status),
            questions = input.questions.map { LanguageTestQuestionResponseMapper.mapDomain(it) }
        )
    }
}
