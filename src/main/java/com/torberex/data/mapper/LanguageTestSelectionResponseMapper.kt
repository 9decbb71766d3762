/*
 * Lowest level of the language-test mapping, called once per selection by
 * LanguageTestQuestionResponseMapper.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.LanguageTestSelectionResponse
import com.torberex.domain.model.test.LanguageTestSelection

object LanguageTestSelectionResponseMapper : Mapper<LanguageTestSelectionResponse, LanguageTestSelection> {

    override fun mapDomain(input: LanguageTestSelectionResponse): LanguageTestSelection {
        // The response's content field becomes answer; id is copied unchanged.
        return LanguageTestSelection(
            id = input.id,
            answer = input.content
        )
    }
}
