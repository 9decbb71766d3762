package com.torberex.data.mapper.lite

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.mapper.archive.LiteProofreadResponseMapper
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.lite.ProofreadDetailResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteParticipateStatus
import com.torberex.data.util.liteRequestStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

class ProofreadDetailResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val liteProofreadResponseMapper: LiteProofreadResponseMapper,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<ProofreadDetailResponse, ProofreadDetail> {
    override suspend fun mapDomain(input: ProofreadDetailResponse): ProofreadDetail {
        val it = input
        val me = userRepository.getMe()
        // False both when getMe returns null and when the ids differ, so a signed-out viewer is
        // treated as a participant.
        val isMine = me != null && me.id == it.user.id
        val requester = userRepository.getMe()
        // -1L stands in as the watcher id when getMe returns null.
        val requesterId = requester?.id ?: -1L
        // createTime pairs the parsed timestamp with the first emitted system language code, or an
        // empty code if that is null. Responses are mapped one at a time, in order.
        return ProofreadDetail(
            id = it.id,
            requester = it.user.toDomain(),
            content = it.content,
            sentenceEntities = it.sentences.map { sentence -> sentence.toDomain() },
            language = languageListRepository.getById(it.language.id),
            points = it.points,
            status = if (isMine) {
                // Owner view: status is derived from the status code and the responses only.
                liteRequestStatus(
                    statusCode = it.status,
                    responses = it.responses
                )
            } else {
                // Participant view: the viewer's id is also passed along with the status code and
                // responses.
                liteParticipateStatus(
                    statusCode = it.status,
                    responses = it.responses,
                    watcherId = requesterId
                )
            },
            createTime = ResponseDateUtils.toTimestamp(it.createDate)
                .let { time -> LocalTimeStamp(time, preferenceStorage.systemLanguageCode.first().orEmpty()) },
            responses = it.responses.map { response -> liteProofreadResponseMapper.mapDomain(response) },
            reportCount = it.reportCount,
            isBlind = it.blinded.fromYn(),
            memo = it.memo,
            isFreeRequest = it.freeRequest.fromYn(),
            fieldEntity = it.field.toDomain(),
            cancelReason = it.cancelReason,
            canReport = it.permission?.report.fromYn(),
            isSecret = it.options.secret.fromYn(),
            resendCount = it.options.resendRemainCount
        )
    }
}
