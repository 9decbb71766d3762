/*
 * Maps a remote comment into the domain Comment, flattening the nested user into id, name and
 * photo URL fields. Each call reads the system language code from preference storage for the
 * creation timestamp. It also asks UserRepository for the signed-in user to decide whether the
 * comment is the viewer's own.
 */
package com.torberex.data.mapper.lite

import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.lite.CommentResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

class CommentResponseMapper(
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<CommentResponse, Comment> {
    override suspend fun mapDomain(input: CommentResponse): Comment {
        // Both suspending reads run for every comment, so mapping a list costs one preference read
        // and one getMe call per item. The getMe lookup is made with the Always cache policy.
        val systemLanguageCode = preferenceStorage.systemLanguageCode.first().orEmpty()

        // isMe is false when getMe returns null. Otherwise it compares the MeEntity's id with the
        // comment author's id.
        return Comment(
            id = input.id,
            content = input.content,
            createDate = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.date),
                langCode = systemLanguageCode
            ),
            userId = input.user.id,
            userName = input.user.name,
            userProfileUrl = input.user.globalPhotoUrl,
            isMe = userRepository.getMe(
                CachePolicy(
                    CachePolicy.Type.Always
                )
            )?.let { me ->
                me.id == input.user.id
            } ?: false
        )
    }
}
