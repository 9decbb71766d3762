/*
 * Converts an archived translation reply from the remote model into the domain
 * ParticipantTranslationResponse inside a coroutine. It reads the current system language code
 * once from preference storage and pairs it with the parsed creation timestamp. The nested
 * participant goes to LiteParticipantResponseMapper. Y/N flags become booleans through fromYn, and
 * the selection status code goes through liteSelectionStatusBy.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.TranslationReplyResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteSelectionStatusBy
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.request.ParticipantTranslationResponse
import com.torberex.domain.preference.PreferenceStorage
import kotlinx.coroutines.flow.first

class LiteTranslationReplyResponseMapper(
    private val liteParticipantResponseMapper: LiteParticipantResponseMapper,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<TranslationReplyResponse, ParticipantTranslationResponse> {
    override suspend fun mapDomain(input: TranslationReplyResponse): ParticipantTranslationResponse {
        // first() suspends until the flow emits and then takes only that value. A null code
        // becomes an empty string, so the timestamp's language code is never null.
        val systemLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()

        return ParticipantTranslationResponse(
            id = input.id,
            createTime = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.createDate),
                langCode = systemLanguageCode
            ),
            user = liteParticipantResponseMapper.mapDomain(input.participant),
            content = input.content,
            memo = input.memo,
            selection = liteSelectionStatusBy(input.selectionStatusCode),
            reportCount = input.reportCount,
            isBlinded = input.blinded.fromYn(),
            blindMsg = input.blindMsg,
            canReport = input.permissions?.report.fromYn()
        )
    }
}
