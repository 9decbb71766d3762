/*
 * Converts a remote professional translation detail response into the domain ProTranslateDetail
 * model. It suspends because it reads the current system language from preferences and the current
 * user from the user repository. Assignees are mapped once through the assignee mapper, and that
 * list drives the status, the assignees field and the cancellation reason. Whether the viewer owns
 * the request decides which status function runs. Dates become LocalTimeStamp values tagged with
 * the system language code, and both languages are looked up by id.
 */
package com.torberex.data.mapper.pro

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.mapper.archive.AssigneeResponseMapper
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.pro.ProTranslationDetailResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.proParticipateStatus
import com.torberex.data.util.proRequestStatus
import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

/**
 * Keeps no state of its own beyond the four injected collaborators, so one instance can map any
 * number of responses.
 */
class ProTranslateDetailResponseMapper(
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
    private val languageListRepository: LanguageListRepository,
    private val assigneeResponseMapper: AssigneeResponseMapper
) : SuspendMapper<ProTranslationDetailResponse, ProTranslateDetail> {
    /**
     * Each call reads the language code, the assignees and the current user before building the
     * result, and every field comes from this single response.
     */
    override suspend fun mapDomain(input: ProTranslationDetailResponse): ProTranslateDetail {
        // first() takes the flow's current value, and orEmpty() turns a null language code into an
        // empty string for both timestamps.
        val systemLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()
        // Mapped once up front so the status, the assignees field and the cancellation reason all
        // use the same list.
        val assignees = input.assignees.map { assigneeResponseMapper.mapDomain(it) }
        // With no current user, isMine is false as long as input.user.id is non-null.
        val isMine = userRepository.getMe()?.id == input.user.id
        // Converted once because both paymentInfo and the cancellation reason's isPaid check
        // need it.
        val paymentInfo = input.paymentInfo.toDomain()

        // isOpenApi is the negation of phase.estimateReq. Progress defaults to 0 without res,
        // and serviceType falls back to ProServiceType.None.
        return ProTranslateDetail(
            requestId = input.reqId,
            isMyRequest = isMine,
            title = input.title,
            contentType = input.contentType.toProContentType(),
            status = if (isMine) {
                // The owner branch passes no watcher id, so the result depends only on the status
                // code, the detail status and the assignees.
                proRequestStatus(
                    statusCode = input.status,
                    detailStatus = input.detailStatus,
                    assignees = assignees
                )
            } else {
                // getMe() is called again here. With no current user, -1L is passed as watcherId.
                proParticipateStatus(
                    statusCode = input.status,
                    detailStatus = input.detailStatus,
                    watcherId = userRepository.getMe()?.id ?: -1L,
                    assignees = assignees
                )
            },
            content = input.content,
            contentLength = input.contentLength,
            fromLanguage = languageListRepository.getById(input.fromLanguage.id),
            toLanguage = languageListRepository.getById(
                input.toLanguage.id
            ),
            user = input.user.toDomain(),
            memo = input.memo,
            dueDate = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.dueDate),
                langCode = systemLanguageCode
            ),
            createDate = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.createDate),
                langCode = systemLanguageCode
            ),
            fieldEntity = input.field.toDomain(),
            paymentInfo = paymentInfo,
            attachedFiles = input.fileItems.map { it.toDomain() },
            assignees = assignees,
            isChatOpen = input.isOpenChat,
            isOpenApi = !input.phase.estimateReq.fromYn(),
            progressInPercent = input.res?.progress ?: 0,
            youtubeInfo = input.videoInfo?.toDomain(),
            cancelledReason = input.cancelCode?.let { code ->
                ProCancellationReason.of(code, isMine, assignees, paymentInfo.isPaid)
            },
            paymentDueDate = ResponseDateUtils.toTimestamp(input.paymentDueDate),
            translator = input.translator?.user?.toDomain(),
            serviceType = input.serviceType?.mapProServiceType() ?: ProServiceType.None
        )
    }
}
