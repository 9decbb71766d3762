/*
 * Turns an archive feed response into the domain ArchiveFeed by choosing a mapper based on the
 * response's concrete type. Each of the four injected mappers handles one response type, and its
 * result is returned unchanged.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import com.torberex.data.model.remote.archive.LiteProofreadFeedResponse
import com.torberex.data.model.remote.archive.LiteTranslationFeedResponse
import com.torberex.data.model.remote.archive.ProProofreadFeedResponse
import com.torberex.data.model.remote.archive.ProTranslationFeedResponse
import com.torberex.domain.model.archive.ArchiveFeed

class ArchiveFeedResponseMapper(
    private val liteTranslationFeedMapper: LiteTranslationFeedResponseMapper,
    private val liteProofreadFeedMapper: LiteProofreadFeedResponseMapper,
    private val proTranslationFeedMapper: ProTranslationFeedResponseMapper,
    private val proProofreadFeedMapper: ProProofreadFeedResponseMapper
) : SuspendMapper<ArchiveFeedResponse, ArchiveFeed> {

    override suspend fun mapDomain(input: ArchiveFeedResponse): ArchiveFeed {
        // This when has no else branch, so it compiles only if these four type checks cover every
        // subtype of ArchiveFeedResponse. A new subtype therefore needs its own branch and mapper
        // here. In each branch, input is smart-cast to the checked type before it is passed on.
        return when (input) {
            is LiteTranslationFeedResponse -> {
                liteTranslationFeedMapper.mapDomain(input)
            }
            is LiteProofreadFeedResponse -> {
                liteProofreadFeedMapper.mapDomain(input)
            }
            is ProTranslationFeedResponse -> {
                proTranslationFeedMapper.mapDomain(input)
            }
            is ProProofreadFeedResponse -> {
                proProofreadFeedMapper.mapDomain(input)
            }
        }
    }
}
