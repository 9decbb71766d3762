/*
 * Converts a remote archive translation feed response into the matching domain feed, picking the
 * request or participate variant from the response's runtime type. The system language code from
 * preferences is read once before branching and stamps both the creation and due times. Assignees
 * are mapped once and fed into the status calculation. Languages are resolved by id through
 * LanguageListRepository. Only the participate branch consults UserRepository, to learn whose view
 * the status is computed for.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.mapper.pro.mapProServiceType
import com.torberex.data.mapper.pro.toProContentType
import com.torberex.data.model.remote.archive.AttachmentFileResponse
import com.torberex.data.model.remote.archive.ProTrParticipateFeedResponse
import com.torberex.data.model.remote.archive.ProTrRequestFeedResponse
import com.torberex.data.model.remote.archive.ProTranslationFeedResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.ResponseDateUtils.toTimestamp
import com.torberex.data.util.proParticipateStatus
import com.torberex.data.util.proRequestStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

/**
 * Holds no mutable state, so one instance can map any number of responses. Each dependency is used
 * only inside mapDomain.
 */
class ProTranslationFeedResponseMapper(
    private val assigneeResponseMapper: AssigneeResponseMapper,
    private val userRepository: UserRepository,
    private val languageListRepository: LanguageListRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<ProTranslationFeedResponse, ProTranslationFeed> {
    override suspend fun mapDomain(input: ProTranslationFeedResponse): ProTranslationFeed {
        // Read once and reused for both timestamps, so createTime and dueDate share a language.
        // first() suspends until the preference emits.
        val systemLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()
        // Mapped once and shared by the feed and its status calculation
        val assignees = input.assignees?.map { assigneeResponseMapper.mapDomain(it) }
            ?: emptyList()
        // The result of this when is returned, so it must be exhaustive and has no else branch. A
        // new response subtype will not compile until it gets its own branch here.
        return when (input) {
            is ProTrRequestFeedResponse -> {
                // Title falls back to an empty string when null. isOpenApi is the negation of
                // fromYn on the phase's estimate flag. A video whose sourceId is empty is dropped,
                // so videoInfo with sourceId "" gives youtubeContent = null. matchedPro is null
                // when either translator or its user is absent. Request status depends only on the
                // status codes and the assignees, not on who is viewing.
                ProTranslationFeed.ProTrRequestFeed(
                    id = input.id,
                    user = input.user?.toDomain(),
                    createTime = LocalTimeStamp(
                        timestamp = input.createDate.toTimestamp(),
                        langCode = systemLanguageCode,
                    ),
                    fieldEntity = input.field.toDomain(),
                    dueDate = LocalTimeStamp(
                        timestamp = input.dueDate.toTimestamp(),
                        langCode = systemLanguageCode,
                    ),
                    assignees = assignees,
                    isOpenApi = !input.phase.estimateReq.fromYn(),
                    paymentInfo = input.paymentInfo.toDomain(),
                    progressInPercent = input.progress,
                    matchedPro = input.translator?.user?.toDomain(),
                    content = ProContent(
                        type = input.contentType.toProContentType(),
                        title = input.title ?: "",
                        content = input.content,
                        attachmentFileEntities = input.files.map(AttachmentFileResponse::toDomain),
                        contentLength = input.contentLength,
                        youtubeContent = input.videoInfo?.takeIf { it.sourceId.isNotEmpty() }?.toDomain()
                    ),
                    languagePair = LanguagePair(
                        from = languageListRepository.getById(input.fromLanguage.id),
                        to = languageListRepository.getById(input.toLanguage.id),
                    ),
                    serviceType = input.serviceType.mapProServiceType(),
                    status = proRequestStatus(
                        statusCode = input.status,
                        detailStatus = input.detailStatus,
                        assignees = assignees,
                    )
                )
            }
            is ProTrParticipateFeedResponse -> {
                // Fields match the request branch one for one, so a change to a shared field must
                // be made in both branches. Status differs: proParticipateStatus also takes the
                // viewer's id. When getMe returns null or a user whose id is null, -1L is passed
                // instead.
                ProTranslationFeed.ProTrParticipateFeed(
                    id = input.id,
                    user = input.user?.toDomain(),
                    createTime = LocalTimeStamp(
                        timestamp = input.createDate.toTimestamp(),
                        langCode = systemLanguageCode,
                    ),
                    fieldEntity = input.field.toDomain(),
                    dueDate = LocalTimeStamp(
                        timestamp = input.dueDate.toTimestamp(),
                        langCode = systemLanguageCode,
                    ),
                    assignees = assignees,
                    isOpenApi = !input.phase.estimateReq.fromYn(),
                    paymentInfo = input.paymentInfo.toDomain(),
                    progressInPercent = input.progress,
                    matchedPro = input.translator?.user?.toDomain(),
                    content = ProContent(
                        type = input.contentType.toProContentType(),
                        title = input.title ?: "",
                        content = input.content,
                        attachmentFileEntities = input.files.map(AttachmentFileResponse::toDomain),
                        contentLength = input.contentLength,
                        youtubeContent = input.videoInfo?.takeIf { it.sourceId.isNotEmpty() }?.toDomain(),
                    ),
                    languagePair = LanguagePair(
                        from = languageListRepository.getById(input.fromLanguage.id),
                        to = languageListRepository.getById(input.toLanguage.id),
                    ),
                    serviceType = input.serviceType.mapProServiceType(),
                    status = proParticipateStatus(
                        statusCode = input.status,
                        detailStatus = input.detailStatus,
                        watcherId = userRepository.getMe()?.id ?: -1L,
                        assignees = assignees,
                    )
                )
            }
        }
    }

}
