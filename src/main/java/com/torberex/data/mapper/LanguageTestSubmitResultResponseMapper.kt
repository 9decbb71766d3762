package com.torberex.data.mapper

import com.torberex.data.model.remote.LanguageTestSubmitResultResponse
import com.torberex.domain.model.test.LanguageTestAnswerResult

object LanguageTestSubmitResultResponseMapper : Mapper<LanguageTestSubmitResultResponse, LanguageTestAnswerResult> {

    /**
     * metaId and id are copied as they are; the nested test is mapped whole.
     */
    override fun mapDomain(input: LanguageTestSubmitResultResponse): LanguageTestAnswerResult {
        return LanguageTestAnswerResult(
            metaId = input.metaId,
            id = input.id,
            state = mapToTestState(input.status),
            test = LanguageTestResponseMapper.mapDomain(input.test)
        )
    }
}
