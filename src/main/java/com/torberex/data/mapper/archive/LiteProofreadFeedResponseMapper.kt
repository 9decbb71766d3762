/*
 * Builds a LiteProofreadFeed from a decoded proofread feed response, first computing the fields
 * both subtypes share and then branching on the concrete response class. It suspends to read the
 * stored system language code, look up the language and fetch the current user, and it hands each
 * response entry to LiteProofreadResponseMapper.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.LitePfParticipateFeedResponse
import com.torberex.data.model.remote.archive.LitePfRequestFeedResponse
import com.torberex.data.model.remote.archive.LiteProofreadFeedResponse
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteParticipateStatus
import com.torberex.data.util.liteRequestStatus
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

/**
 * Maps either proofread feed subtype to its domain feed, the same way the translation feed mapper
 * does, with one language and the sentence list instead of a language pair.
 */
class LiteProofreadFeedResponseMapper(
    private val liteProofreadResponseMapper: LiteProofreadResponseMapper,
    private val languageListRepository: LanguageListRepository,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<LiteProofreadFeedResponse, LiteProofreadFeed> {

    override suspend fun mapDomain(input: LiteProofreadFeedResponse): LiteProofreadFeed {
        return with(input) {
            // The create date becomes a timestamp paired with the stored system language code, and
            // a null code is passed on through orEmpty().
            val stamp = LocalTimeStamp(
                ResponseDateUtils.toTimestamp(createDate),
                preferenceStorage.systemLanguageCode.first().orEmpty()
            )
            // Mapped in order, with one suspend call per response; the unmapped responses are
            // still what the status helpers below receive.
            val mappedResponse = responses.map {
                liteProofreadResponseMapper.mapDomain(it)
            }
            // Secret only when options exist and the secret flag is Y; a missing options object
            // gives false.
            val isSecret = options?.secret.fromYn()
            // A missing permission object and a missing flag both give false.
            val canReport = permission?.report?.fromYn() ?: false
            val canParticipate = permission?.proofread?.fromYn() ?: false
            // Swaps in the repository's language for the response's language id. On the right-hand
            // side, language still means the response property, and from here on the name refers
            // to this local value.
            val language = languageListRepository.getById(language.id)
            val sentenceEntities = sentences.map { it.toDomain() }
            // When getMe returns null, -1 is used, so myResponse can only match a response whose
            // user id is -1.
            val myId = userRepository.getMe()?.id ?: -1L

            // Request feeds take their status from liteRequestStatus and add the free-request
            // flag. Participate feeds pass the user id to liteParticipateStatus and pick the
            // user's own mapped response, or null when none matches.
            when (this) {
                is LitePfRequestFeedResponse -> LiteProofreadFeed.LitePfRequestFeed(
                    id = id,
                    user = user?.toDomain(),
                    createTime = stamp,
                    fieldEntity = field.toDomain(),
                    point = points,
                    content = content.orEmpty(),
                    responses = mappedResponse,
                    isSecret = isSecret,
                    canReport = canReport,
                    canParticipate = canParticipate,
                    language = language,
                    sentenceEntities = sentenceEntities,
                    status = liteRequestStatus(status, responses),
                    isFreeRequest = freeRequest.fromYn()
                )

                is LitePfParticipateFeedResponse -> LiteProofreadFeed.LitePfParticipateFeed(
                    id = id,
                    user = user?.toDomain(),
                    createTime = stamp,
                    fieldEntity = field.toDomain(),
                    point = points,
                    content = content.orEmpty(),
                    responses = mappedResponse,
                    isSecret = isSecret,
                    canReport = canReport,
                    canParticipate = canParticipate,
                    language = language,
                    sentenceEntities = sentenceEntities,
                    status = liteParticipateStatus(status, responses, myId),
                    myResponse = mappedResponse.find { it.user.id == myId }
                )
            }
        }
    }
}
