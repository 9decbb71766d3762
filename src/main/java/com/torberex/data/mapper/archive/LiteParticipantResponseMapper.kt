/*
 * Builds a LiteParticipant from a participant response by copying its id, name and photo URL and
 * converting the three optional languages. It also marks whether the participant is the user
 * returned by getMe.
 */
package com.torberex.data.mapper.archive

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.archive.LiteParticipantResponse
import com.torberex.domain.model.lite.LiteParticipant
import com.torberex.domain.repository.UserRepository

class LiteParticipantResponseMapper(
    private val userRepository: UserRepository
): SuspendMapper<LiteParticipantResponse, LiteParticipant> {

    override suspend fun mapDomain(input: LiteParticipantResponse): LiteParticipant {
        // getMe is awaited once for each participant that is mapped. If it returns null, isMe is
        // false.
        val me = userRepository.getMe()

        return LiteParticipant(
            id = input.id,
            name = input.name,
            profilePhotoUrl = input.globalPhotoUrl,
            srcLanguage = input.srcLanguage?.toDomain(),
            dstLanguage = input.dstLanguage?.toDomain(),
            nativeLanguage = input.nativeLanguage?.toDomain(),
            isMe = me != null && input.id == me.id
        )
    }
}
