/*
 * Maps one language-test question; LanguageTestResponseMapper calls it per question, and
 * selections go through LanguageTestSelectionResponseMapper in order.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.LanguageTestQuestionResponse
import com.torberex.domain.model.test.LanguageTestQuestion

object LanguageTestQuestionResponseMapper : Mapper<LanguageTestQuestionResponse, LanguageTestQuestion> {

    override fun mapDomain(input: LanguageTestQuestionResponse): LanguageTestQuestion {
        // status becomes state through mapToTestState, which the test-level mapper also uses.
        return LanguageTestQuestion(
            id = input.id,
            question = input.question,
            state = mapToTestState(input.status),
            selectionList = input.selectionList.map { LanguageTestSelectionResponseMapper.mapDomain(it) }
        )
    }
}
