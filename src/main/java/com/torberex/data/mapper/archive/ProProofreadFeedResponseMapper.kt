/*
 * Converts a proofreading feed response into the domain ProProofreadFeed and picks the request or
 * participate variant from the response's runtime subtype. Every shared field is built once before
 * the branch and then passed into whichever variant applies. Timestamps are paired with the stored
 * system language code, assignees go through the injected assignee mapper, and the language is
 * looked up by id in the language repository. Only the participate branch asks the user repository
 * for the current user, whose id feeds its status calculation.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.mapper.pro.toProContentType
import com.torberex.data.model.remote.archive.ProPfParticipateFeedResponse
import com.torberex.data.model.remote.archive.ProPfRequestFeedResponse
import com.torberex.data.model.remote.archive.ProProofreadFeedResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.proParticipateStatus
import com.torberex.data.util.proRequestStatus
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

class ProProofreadFeedResponseMapper(
    private val assigneeResponseMapper: AssigneeResponseMapper,
    private val languageListRepository: LanguageListRepository,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<ProProofreadFeedResponse, ProProofreadFeed> {

    override suspend fun mapDomain(input: ProProofreadFeedResponse): ProProofreadFeed {
        // Takes only the first value the preference flow emits and suspends until one arrives; a
        // null code becomes a string via orEmpty rather than failing here.
        val systemLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()

        val id = input.id
        val creator = input.user?.toDomain()
        val createDate = LocalTimeStamp(
            ResponseDateUtils.toTimestamp(input.createDate), systemLanguageCode
        )
        val field = input.field.toDomain()
        val progress = input.progress
        val dueDate = LocalTimeStamp(
            ResponseDateUtils.toTimestamp(input.dueDate), systemLanguageCode
        )
        // A null assignee list maps to an empty list, so both status helpers below always receive
        // a list.
        val assignees = input.assignees?.map {
            assigneeResponseMapper.mapDomain(it)
        } ?: listOf()

        // Negates the estimate-request flag decoded by fromYn; the result is stored as isOpenApi
        // in both variants.
        val isCreateAssignee = !input.phase.estimateReq.fromYn()
        val paymentInfo = input.paymentInfo.toDomain()
        val contentType = input.contentType.toProContentType()
        val title = input.title.orEmpty()
        val files = input.files.map { it.toDomain() }
        // The title is made non-null, while the content text, files and length are passed through
        // as the response holds them.
        val proContent = ProContent(
            contentType, title, input.content, files, input.contentLength, null
        )

        // Suspends on the repository lookup by the response language's id, and the result is
        // passed on without a null check.
        val language = languageListRepository.getById(input.language.id)
        // This is null when either the proofreader or its user is absent.
        val proofreader = input.proofreader?.user?.toDomain()
        val sentences = input.sentences.map { it.toDomain() }

        // Both branches set the same fields and differ only in which helper computes the status.
        return when (input) {
            is ProPfRequestFeedResponse -> ProProofreadFeed.ProPfRequestFeed(
                id = id,
                user = creator,
                createTime = createDate,
                fieldEntity = field,
                dueDate = dueDate,
                assignees = assignees,
                isOpenApi = isCreateAssignee,
                paymentInfo = paymentInfo,
                progressInPercent = progress,
                content = proContent,
                matchedPro = proofreader,
                language = language,
                sentenceEntities = sentences,
                status = proRequestStatus(input.status, input.detailStatus, assignees)
            )
            is ProPfParticipateFeedResponse -> {
                // This is called only for participate feeds; if it returns null, -1L goes to
                // proParticipateStatus as the user id.
                val user = userRepository.getMe()

                ProProofreadFeed.ProPfParticipateFeed(
                    id = id,
                    user = creator,
                    createTime = createDate,
                    fieldEntity = field,
                    dueDate = dueDate,
                    assignees = assignees,
                    isOpenApi = isCreateAssignee,
                    paymentInfo = paymentInfo,
                    progressInPercent = progress,
                    content = proContent,
                    matchedPro = proofreader,
                    language = language,
                    sentenceEntities = sentences,
                    status = proParticipateStatus(
                        input.status, input.detailStatus, user?.id ?: -1L, assignees
                    )
                )
            }
        }
    }
}
