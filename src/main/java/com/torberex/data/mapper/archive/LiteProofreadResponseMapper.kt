/*
 * Converts a proofread reply response into a ParticipantProofreadResponse. The participant goes
 * through LiteParticipantResponseMapper, and each sentence is converted on its own. The creation
 * time is stamped with the current system language code from PreferenceStorage. The blinded and
 * report-permission values go through fromYn, and the selection code goes through
 * liteSelectionStatusBy.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.ProofreadReplyResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteSelectionStatusBy
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.request.ParticipantProofreadResponse
import com.torberex.domain.preference.PreferenceStorage

import kotlinx.coroutines.flow.first

class LiteProofreadResponseMapper(
    private val liteParticipantResponseMapper: LiteParticipantResponseMapper,
    private val preferenceStorage: PreferenceStorage
): SuspendMapper<ProofreadReplyResponse, ParticipantProofreadResponse> {

    /**
     * The call suspends twice: first for the initial value of the language flow, then in the
     * participant mapper, which awaits getMe. first() throws if the flow completes without
     * emitting. When permissions is absent, null is passed to fromYn.
     */
    override suspend fun mapDomain(input: ProofreadReplyResponse): ParticipantProofreadResponse {
        // createTime keeps the language code read at mapping time. A later change to the language
        // preference does not update objects that were already mapped.
        return ParticipantProofreadResponse(
            id = input.id,
            createTime = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.createDate),
                langCode = preferenceStorage.systemLanguageCode.first().orEmpty()
            ),
            user = liteParticipantResponseMapper.mapDomain(input.participant),
            content = input.content,
            memo = input.memo,
            selection = liteSelectionStatusBy(input.selectionStatusCode),
            reportCount = input.reportCount,
            isBlinded = input.blinded.fromYn(),
            blindMsg = input.blindMsg,
            canReport = input.permissions?.report.fromYn(),
            sentenceEntities = input.sentences.map { it.toDomain() }
        )
    }
}
