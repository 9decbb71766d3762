package com.torberex.data.mapper

import com.torberex.data.model.remote.LanguageTestSubmitResultResponse
import com.torberex.domain.model.test.LanguageTestAnswerResult

object LanguageTestSubmitResultResponseMapper : Mapper<LanguageTestSubmitResultResponse, LanguageTestAnswerResult> {

    /**
     * Names change here: the response's metaId becomes questionId and its id becomes selectionId;
     * the nested test is mapped whole.
     */
    override fun mapDomain(input: LanguageTestSubmitResultResponse): LanguageTestAnswerResult {
        return LanguageTestAnswerResult(
            questionId = input.metaId,
            selectionId = input.id,
            status = input.status.mapToTestState(),
            test = LanguageTestResponseMapper.mapDomain(input.test)
        )
    }
}
