/*
 * Maps a submit-result reply to its domain entity, converting the status text to a test state and
 * mapping the nested test as well.
 */
package com.torberex.data.model.remote

import com.torberex.data.mapper.toTestState
import com.torberex.domain.model.test.LanguageTestAnswerResultEntity

internal fun LanguageTestSubmitResultResponse.toDomain() = LanguageTestAnswerResultEntity(
    metaId = metaId,
    id = id,
    state = status.toTestState(),
    test = test.toDomain()
)
