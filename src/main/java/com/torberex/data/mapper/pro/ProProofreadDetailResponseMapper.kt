/*
 * Builds the domain proofreading detail from a remote response, suspending to read the stored
 * system language code, the current user and a language entry by id. One ownership check,
 * comparing the current user's id with the request user's id, picks the status helper and also
 * feeds the cancellation reason. The mapped assignee list and the payment info are built once and
 * shared by the status, the cancellation reason and the result.
 */
package com.torberex.data.mapper.pro

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.mapper.archive.AssigneeResponseMapper
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.pro.ProProofreadDetailResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.proParticipateStatus
import com.torberex.data.util.proRequestStatus
import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

internal class ProProofreadDetailResponseMapper(
    private val userRepository: UserRepository,
    private val languageListRepository: LanguageListRepository,
    private val assigneeResponseMapper: AssigneeResponseMapper,
    private val preferenceStorage: PreferenceStorage
) : SuspendMapper<ProProofreadDetailResponse, ProProofreadDetail> {

    override suspend fun mapDomain(input: ProProofreadDetailResponse): ProProofreadDetail {
        // Falls back to an empty code when none is stored; the one value tags both the create and
        // due timestamps.
        val systemLanguageCode =
            preferenceStorage.systemLanguageCode.first().orEmpty()
        // A null assignee list becomes an empty list, so the status helpers and the cancellation
        // reason always get a list.
        val assignees = input.assignees?.map {
            assigneeResponseMapper.mapDomain(it)
        }.orEmpty()
        val me = userRepository.getMe()
        // Two null ids compare equal, so a missing current user with a missing request user also
        // counts as the requester.
        val isMe = me?.id == input.user?.id
        val paymentInfo = input.paymentInfo.toDomain()

        return ProProofreadDetail(
            requestId = input.id,
            isRequest = isMe,
            user = input.user?.toDomain(),
            createTime = LocalTimeStamp(ResponseDateUtils.toTimestamp(input.createDate), systemLanguageCode),
            fieldEntity = input.field.toDomain(),
            memo = input.memo,
            status = if (isMe) {
                // Requester view: the status is derived from the raw status, the detail status and
                // the assignees.
                proRequestStatus(
                    input.status,
                    input.detailStatus,
                    assignees
                )
            } else {
                // Participant view: the current user is fetched again, and -1 is passed when none
                // is returned.
                proParticipateStatus(
                    input.status,
                    input.detailStatus,
                    userRepository.getMe()?.id ?: -1L,
                    assignees
                )
            },
            dueDate = LocalTimeStamp(ResponseDateUtils.toTimestamp(input.dueDate), systemLanguageCode),
            assignees = assignees,
            isOpenApi = !input.phase.estimateReq.fromYn(),
            paymentInfo = paymentInfo,
            progressInPercent = input.progress,
            content = ProContent(
                type = input.contentType.toProContentType(),
                title = input.title.orEmpty(),
                content = input.content,
                attachmentFileEntities = input.files.map { it.toDomain() },
                contentLength = input.contentLength,
                youtubeContent = null
            ),
            contentLength = input.contentLength,
            paymentDueDateInMillis = ResponseDateUtils.toTimestamp(input.paymentDueDate).value,
            proofreader = input.proofreader?.user?.toDomain(),
            language = languageListRepository.getById(input.langId),
            sentenceEntities = input.sentences.map { it.toDomain() },
            cancelledReason = input.cancelCode?.let {
                // Runs only when a cancel code is present, otherwise the reason stays null; the
                // reason depends on ownership, assignees and paid state.
                ProCancellationReason.of(
                    code = it,
                    isMyRequest = isMe,
                    assignees = assignees,
                    isPaid = paymentInfo.isPaid
                )
            }
        )
    }

}
