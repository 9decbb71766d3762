/*
 * Turns a remote lite translation feed response into a domain LiteTranslationFeed, suspending
 * while it reads the system language preference, looks up both languages and fetches the current
 * user. The fields both feed kinds share are worked out once, and each reply is mapped by the
 * injected reply mapper. Then the concrete response type picks the result. A request feed takes
 * its status from liteRequestStatus and carries a free-request flag. A participate feed takes its
 * status from the current user's id and also carries that user's own reply.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.LiteTrParticipateFeedResponse
import com.torberex.data.model.remote.archive.LiteTrRequestFeedResponse
import com.torberex.data.model.remote.archive.LiteTranslationFeedResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteParticipateStatus
import com.torberex.data.util.liteRequestStatus
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

class LiteTranslationFeedResponseMapper(
    private val liteTranslationReplyResponseMapper: LiteTranslationReplyResponseMapper,
    private val languageListRepository: LanguageListRepository,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<LiteTranslationFeedResponse, LiteTranslationFeed> {

    /**
     * Collects the first emitted system language code, so the call suspends until the preference
     * flow emits once.
     */
    override suspend fun mapDomain(input: LiteTranslationFeedResponse): LiteTranslationFeed {
        return with(input) {
            // The parsed creation timestamp is paired with the system language code, and a null
            // code becomes an empty string.
            val createdAt = ResponseDateUtils.toTimestamp(createDate)
            val systemLanguage = preferenceStorage.systemLanguageCode.first().orEmpty()
            val stamp = LocalTimeStamp(createdAt, systemLanguage)
            // Replies are mapped one at a time in list order, so the mapped list keeps the
            // response order.
            val mappedResponse = responses.map {
                liteTranslationReplyResponseMapper.mapDomain(it)
            }
            val isSecret = options?.secret.fromYn()
            // A missing permission object or missing flag means false.
            val blockReport = permission?.report?.fromYn() ?: false
            // The proofread flag is read the same way as report, and its result is passed on as
            // canParticipate.
            val blockDelete = permission?.proofread?.fromYn() ?: false
            // Only the IMAGE and AUDIO codes are matched. Every other value, including an unknown
            // code, maps to TEXT.
            val contentType = when (this.contentType) {
                TranslateContentType.IMAGE.code -> TranslateContentType.IMAGE
                TranslateContentType.AUDIO.code -> TranslateContentType.AUDIO
                else -> TranslateContentType.TEXT
            }
            // Both languages are resolved through the repository by id, and the pair keeps the
            // source-then-target order.
            val languagePair = LanguagePair(
                languageListRepository.getById(fromLanguage.id),
                languageListRepository.getById(toLanguage.id)
            )
            // Falls back to -1L when getMe yields no user. The participate branch uses this value
            // both for its status and for its reply search.
            val myId = userRepository.getMe()?.id ?: -1L

            // The when has no else branch, so as an expression it compiles only if these two
            // subtypes cover every LiteTranslationFeedResponse.
            when (this) {
                is LiteTrRequestFeedResponse -> LiteTranslationFeed.LiteTrRequestFeed(
                    id = id,
                    user = user?.toDomain(),
                    createTime = stamp,
                    fieldEntity = field.toDomain(),
                    point = points,
                    content = content ?: "",
                    responses = mappedResponse,
                    isSecret = isSecret,
                    canReport = blockReport,
                    canParticipate = blockDelete,
                    contentType = contentType,
                    languagePair = languagePair,
                    contentUrl = contentUrl ?: "",
                    longTrId = longReqId ?: -1L,
                    status = liteRequestStatus(status, responses),
                    isFreeRequest = freeRequest.fromYn()
                )

                is LiteTrParticipateFeedResponse -> {
                    // This local shadows the response's own status. It is computed from the raw,
                    // unmapped responses together with myId.
                    val status = liteParticipateStatus(status, responses, myId)
                    // find returns the first mapped reply whose user id equals myId, or null if no
                    // reply matches.
                    val myResponse = mappedResponse.find { it.user.id == myId }

                    LiteTranslationFeed.LiteTrParticipateFeed(
                        id = id,
                        user = user?.toDomain(),
                        createTime = stamp,
                        fieldEntity = field.toDomain(),
                        point = points,
                        content = content ?: "",
                        responses = mappedResponse,
                        isSecret = isSecret,
                        canReport = blockReport,
                        canParticipate = blockDelete,
                        contentType = contentType,
                        languagePair = languagePair,
                        contentUrl = contentUrl ?: "",
                        longTrId = longReqId ?: -1L,
                        status = status,
                        myResponse = myResponse
                    )
                }
            }
        }
    }
}
